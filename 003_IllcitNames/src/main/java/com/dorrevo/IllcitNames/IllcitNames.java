/*
 * Plugin entry point: on enable it builds the join-time name listener, makes sure the data folder
 * exists, writes default name-rule switches to the configuration file and reloads that file. It
 * logs the name and version from the plugin description when enabled and disabled. The listener
 * registers itself in its own constructor, so creating it at the start of onEnable is all the
 * wiring the handlers need. The handlers read their switches through getConfig() on each join, not
 * through the config field here.
 */
package com.dorrevo.IllcitNames;

import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class IllcitNames extends JavaPlugin {

	/**
	 * Never assigned; the handlers use NameListener's own static plugin field, which its
	 * constructor sets.
	 */
	public static IllcitNames plugin;
	public final Logger log = Logger.getLogger("Minecraft");
	public FileConfiguration config;

	public NameListener nameListener = null;

	@Override
	public void onDisable() {
		PluginDescriptionFile pdffile = getDescription();
		log.info("[" + pdffile.getName() + "]" + " v" + pdffile.getVersion() + " Disabled succesfully.");
	}

	@Override
	public void onEnable() {
		this.nameListener = new NameListener(this);

		try {
			if (!getDataFolder().exists()) {
				this.log.info("[IllcitNames] DataFolder not found, creating a new one.");
				getDataFolder().mkdir();
			}
		}catch (Exception ex) {
			this.log.warning("[IllcitNames] An exception ocurred when trying to create the DataFolder.");
			this.log.warning("[IllcitNames] Please create a ticket at BukkitDev and copy/paste the following error.");
			ex.printStackTrace();
			this.log.warning("[IllcitNames] The exception was caused by " + ex.getCause());
		}

		this.config = getConfig();
		// loadConfig saves the defaults to disk first, so reloadConfig then reads a file that
		// already holds every Username key.
		loadConfig();
		reloadConfig();

		PluginDescriptionFile pdffile = getDescription();
		log.info("[" + pdffile.getName() + "]" + " v" + pdffile.getVersion() + " Enabled succesfully.");
	}

	public void loadConfig() {
		this.config = getConfig();

		this.config.addDefault("Username.Prevent-Unsupported-characters", true);
		this.config.addDefault("Username.Prevent-familiar-badwords", true);
		this.config.addDefault("Username.Prevent-numerical-names", false);
		this.config.addDefault("Username.Prevent-æøå-characters", false);
		this.config.addDefault("Username.Prevent-names-longer-than-16-characters", true);
		this.config.addDefault("Username.Prevent-names-smaller-than-3-characters", false);
		// copyDefaults makes the save write the added defaults out alongside any values already in
		// the file, and values already set are kept.
		getConfig().options().copyDefaults(true);
		saveConfig();

		this.log.info("[IllcitNames] Loaded configuration file.");
	}
}
