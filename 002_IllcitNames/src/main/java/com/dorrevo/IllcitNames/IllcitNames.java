/*
 * Bukkit plugin entry point: on enable it creates the join listener, makes sure the data folder
 * exists, then writes seven Username toggles as defaults into the config file and re-reads it.
 * Enable and disable each log one line with the name and version from the plugin description.
 */
package com.dorrevo.IllcitNames;

import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class IllcitNames extends JavaPlugin {

    /**
     * Logger named "Minecraft", so output goes into the server log; each message adds the
     * bracketed plugin name by hand.
     */
    public final Logger log = Logger.getLogger("Minecraft");
    public FileConfiguration config;
    public static IllcitNames plugin;
    public NameListener nameListener = null;

    @Override
    public void onDisable()
    {
        PluginDescriptionFile pdffile = this.getDescription();
        this.log.info("[" + pdffile.getName() + "]" + " v" + pdffile.getVersion() + " Disabled succesfully.");
    }

    @Override
    public void onEnable()
    {
        // Created first because its constructor registers the join handlers with the server.
        this.nameListener = new NameListener(this);

        try
        {
            if (!this.getDataFolder().exists())
            {
                this.log.info("[IllcitNames] DataFolder not found, creating a new one.");
                this.getDataFolder().mkdir();
            }
        }
        catch (Exception ex)
        {
            this.log.warning("[IllcitNames] An exception ocurred when trying to create the DataFolder.");
            this.log.warning("[IllcitNames] Please create a ticket at BukkitDev and copy/paste the following error.");
            ex.printStackTrace();
            this.log.warning("[IllcitNames] The exception was caused by " + ex.getCause());
        }

        // Open config
        config = getConfig();

        // loadConfig saves the defaults into the file, then reloadConfig reads the file back, so
        // the settings in memory match what was just written.
        loadConfig();
        reloadConfig();

        PluginDescriptionFile pdffile = this.getDescription();
        this.log.info("[" + pdffile.getName() + "]" + " v" + pdffile.getVersion() + " Enabled succesfully.");
    }

    public void loadConfig()
    {
        config = this.getConfig();

        // copyDefaults(true) below writes these into the saved file only for keys not already set
        // there, so values an operator has changed are kept.
        this.config.addDefault("Username.Prevent-Unsupported-characters", true);
        this.config.addDefault("Username.Prevent-familiar-swearwords", true);
        this.config.addDefault("Username.Prevent-numerical-names", false);
        this.config.addDefault("Username.Prevent-æøå-characters", false);
        this.config.addDefault("Username.Prevent-names-longer-than-16-characters", true);
        this.config.addDefault("Username.Prevent-names-smaller-than-3-characters", false);
        this.config.addDefault("Username.Prevent-names-containing-space(s)", false);

        getConfig().options().copyDefaults(true);
        saveConfig();

        this.log.info("[IllcitNames] Loaded configuration file.");
    }

}
