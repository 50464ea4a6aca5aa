/*
 * Plugin entry point: enabling registers the login name checks, makes sure the data folder exists
 * and writes default check settings into the configuration file, while enable and disable log the
 * name and version from the description.
 */
package com.dorrevo.IllcitNames;

import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class IllcitNames extends JavaPlugin {
    public static IllcitNames plugin;
    public final Logger log = Logger.getLogger("Minecraft");
    public FileConfiguration config;
    private Checks checks = null;

    @Override
    public void onDisable() {
        PluginDescriptionFile pdffile = this.getDescription();
        log.info("[" + pdffile.getName() + "]" + " v" + pdffile.getVersion() + " Disabled succesfully.");
    }

    @Override
    public void onEnable() {
        // The constructor registers the listener itself.
        checks = new Checks(this);

        if(!getDataFolder().exists()) {
            log.info("[IllcitNames] Plugin folder was not found, created a new one.");
            getDataFolder().mkdir();
        }

        // Reloading around loadConfig reads any existing file first, then the saved file with
        // defaults merged.
        this.reloadConfig();
        loadConfig();
        this.reloadConfig();

        PluginDescriptionFile pdffile = this.getDescription();
        log.info("[" + pdffile.getName() + "]" + " v" + pdffile.getVersion() + " Enabled succesfully.");
    }

    public void loadConfig() {
        config = getConfig();
        
        String allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890_";

        config.addDefault("Checks.MinNameLength", 3);
        config.addDefault("Checks.MaxNameLength", 16);
        config.addDefault("Checks.AllowedCharacters", allowedChars);

        // Makes saveConfig write the default keys; values already in the file stay, since
        // addDefault does not overwrite them.
        getConfig().options().copyDefaults(true);
        saveConfig();
        log.info("[IllcitNames] Loaded configuration file.");
    }
}
