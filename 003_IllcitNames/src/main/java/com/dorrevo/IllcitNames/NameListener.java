/*
 * Screens each joining player's name under five rule groups, each in its own PlayerJoinEvent
 * handler and each switched on or off by a boolean under Username in the plugin configuration:
 * listed special characters, a fixed list of unwanted words, digits, the letters æ, ø and å, and
 * length bounds. The constructor stores the plugin in a static field and registers the instance,
 * so it must run before any handler can fire. The handlers share nothing beyond that field and
 * reread the configuration on every join. A name that breaks several rules gets one kickPlayer
 * call per match, because no check returns early.
 */
package com.dorrevo.IllcitNames;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class NameListener implements Listener {

	/**
	 * Set by the constructor and read by every handler; building a second listener would overwrite
	 * it.
	 */
	public static IllcitNames plugin;

	public NameListener(IllcitNames instance) {
		NameListener.plugin = instance;

		// Registration passes this instance, so the handlers fire only after construction; all
		// five handlers carry the default priority, so none is ordered ahead of the others.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void checkNameUnsupportedCharacters(PlayerJoinEvent event) {
		Player p = event.getPlayer();
		String name = p.getName();

		// The fallback true is used only when the key is absent; loadConfig writes this key as
		// true.
		if (plugin.getConfig().getBoolean("Username.Prevent-Unsupported-characters", true)) {
			// Each character test is a plain substring search, and each match kicks with a message
			// that names that character.
			if (name.contains("Á")){
				p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' " + "Á" + " '" + ChatColor.RED + " is not allowed here.");
			}

			if (name.contains("¿")){
				p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' " + "¿" + " '" + ChatColor.RED + " is not allowed here.");
			}

			if (name.contains("Ü")){
				p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' " + "Ü" + " '" + ChatColor.RED + " is not allowed here.");
			}

			if (name.contains("‰")){
				p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' " + "‰" + " '" + ChatColor.RED + " is not allowed here.");
			}

			if (name.contains("¶")){
				p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' " + "¶" + " '" + ChatColor.RED + " is not allowed here.");
			}

			if (name.contains("©")){
				p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' " + "©" + " '" + ChatColor.RED + " is not allowed here.");
			}

			if (name.contains("¾")){
				p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' " + "¾" + " '" + ChatColor.RED + " is not allowed here.");
			}

			if (name.contains("Ñ")){
				p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' " + "Ñ" + " '" + ChatColor.RED + " is not allowed here.");
			}

			if (name.contains("®")){
				p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' " + "®" + " '" + ChatColor.RED + " is not allowed here.");
			}
		}
	}

	@EventHandler
	public void checkNameBadwordCharacters(PlayerJoinEvent event) {
		Player p = event.getPlayer();
		String name = p.getName();

		if (plugin.getConfig().getBoolean("Username.Prevent-familiar-badwords", true)) {
			// Only the all-lowercase and all-uppercase spellings match: with the word "porn",
			// "xPORNx" and "porn1" are kicked, while "Porn" passes because toUpperCase yields
			// "PORN" and neither form appears in it.
			if (name.contains("fuck") || name.contains("fuck".toUpperCase())){
				// The message shows the whole name, not the word that matched.
				p.kickPlayer(ChatColor.RED + "The username " +ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
			}

			if (name.contains("bitch") || name.contains("bitch".toUpperCase())){
				p.kickPlayer(ChatColor.RED + "The username " +ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
			}

			if (name.contains("whore") || name.contains("whore".toUpperCase())){
				p.kickPlayer(ChatColor.RED + "The username " +ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
			}

			if (name.contains("asshole") || name.contains("asshole".toUpperCase())){
				p.kickPlayer(ChatColor.RED + "The username " +ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
			}

			if (name.contains("dick") || name.contains("dick".toUpperCase())){
				p.kickPlayer(ChatColor.RED + "The username " +ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
			}

			if (name.contains("pussy") || name.contains("pussy".toUpperCase())){
				p.kickPlayer(ChatColor.RED + "The username " +ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
			}

			if (name.contains("porn") || name.contains("porn".toUpperCase())){
				p.kickPlayer(ChatColor.RED + "The username " +ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
			}

			if (name.contains("jizz") || name.contains("jizz".toUpperCase())){
				p.kickPlayer(ChatColor.RED + "The username " +ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
			}
			
			if (name.contains("cunt") || name.contains("cunt".toUpperCase())){
				p.kickPlayer(ChatColor.RED + "The username " +ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
			}

			if (name.contains("cock") || name.contains("cock".toUpperCase())){
				p.kickPlayer(ChatColor.RED + "The username " +ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
			}

			if (name.contains("tits") || name.contains("tits".toUpperCase())){
				p.kickPlayer(ChatColor.RED + "The username " +ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
			}

			if (name.contains("boobs") || name.contains("boobs".toUpperCase())){
				p.kickPlayer(ChatColor.RED + "The username " +ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
			}
			
			if (name.contains("boobies") || name.contains("boobies".toUpperCase())){
				p.kickPlayer(ChatColor.RED + "The username " +ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
			}
		}
	}

	@EventHandler
	public void checkNameNumericalCharacters(PlayerJoinEvent event) {
		Player p = event.getPlayer();
		String name = p.getName();

		// loadConfig stores false for this key, so the fallback true here applies only when the
		// key is missing from the loaded file.
		if (plugin.getConfig().getBoolean("Username.Prevent-numerical-names", true)) {
			// Digits 1 to 9 are tested one at a time: "Steve2" matches the "2" test, and a name
			// containing several listed digits gets one kick call per digit.
			if (name.contains("1")){
				p.kickPlayer(ChatColor.RED + "Numerical usernames is not allowed here.");
			}

			if (name.contains("2")){
				p.kickPlayer(ChatColor.RED + "Numerical usernames is not allowed here.");
			}

			if (name.contains("3")){
				p.kickPlayer(ChatColor.RED + "Numerical usernames is not allowed here.");
			}

			if (name.contains("4")){
				p.kickPlayer(ChatColor.RED + "Numerical usernames is not allowed here.");
			}

			if (name.contains("5")){
				p.kickPlayer(ChatColor.RED + "Numerical usernames is not allowed here.");
			}

			if (name.contains("6")){
				p.kickPlayer(ChatColor.RED + "Numerical usernames is not allowed here.");
			}

			if (name.contains("7")){
				p.kickPlayer(ChatColor.RED + "Numerical usernames is not allowed here.");
			}

			if (name.contains("8")){
				p.kickPlayer(ChatColor.RED + "Numerical usernames is not allowed here.");
			}

			if (name.contains("9")){
				p.kickPlayer(ChatColor.RED + "Numerical usernames is not allowed here.");
			}
		}
	}

	@EventHandler
	public void checkNameNordicCharacters(PlayerJoinEvent event) {
		Player p = event.getPlayer();
		String name = p.getName();

		// loadConfig writes false for this key, so the fallback true applies only when the key is
		// absent.
		if (plugin.getConfig().getBoolean("Username.Prevent-æøå-characters", true)) {
			// Lowercase and uppercase forms are checked together, but the message always shows the
			// lowercase letter.
			if (name.contains("æ") || name.contains("Æ")){
				p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' " + "æ" + " '" + ChatColor.RED + " is not allowed here");
			}

			if (name.contains("ø") || name.contains("Ø")){
				p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' " + "ø" + " '" + ChatColor.RED + " is not allowed here");
			}

			if (name.contains("å") || name.contains("Å")){
				p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' " + "å" + " '" + ChatColor.RED + " is not allowed here");
			}
		}
	}

	@EventHandler
	public void checkNameLenght(PlayerJoinEvent event) {
		Player p = event.getPlayer();
		String name = p.getName();
		// length() counts UTF-16 code units, which equals the character count unless a name holds
		// characters outside the Basic Multilingual Plane.
		int namelenght = name.length();

		if (plugin.getConfig().getBoolean("Username.Prevent-names-longer-than-16-characters", true)) {
			// The comparison is strictly greater: a 16-character name passes and a 17-character
			// one is kicked.
			if (namelenght > 16) {
				p.kickPlayer(ChatColor.RED + "The username " + ChatColor.WHITE + name + ChatColor.RED + " was longer than 16 characters.");
			}
		}

		// This switch is independent of the upper-bound switch; loadConfig writes false for this
		// key.
		if (plugin.getConfig().getBoolean("Username.Prevent-names-smaller-than-3-characters", true)) {
			// The comparison is strictly less: "ab" (length 2) is kicked, "abc" passes, and an
			// empty name is also kicked when this switch is on.
			if (namelenght < 3) {
				p.kickPlayer(ChatColor.RED + "The username " + ChatColor.WHITE + name + ChatColor.RED + " was smaller than 3 characters.");
			}
		}
	}
}
