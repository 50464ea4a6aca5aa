/*
 * Kicks joining players whose names break rules switched on in the plugin configuration. Five
 * handlers each receive every PlayerJoinEvent, and each checks one group of rules: listed
 * characters, listed words, three Nordic letters, length limits or spaces. Each handler reads its
 * toggle from the shared plugin config at the moment of the join. A match calls kickPlayer with a
 * coloured reason; the code sets no order among the handlers, and none of them stops the others
 * from running. The last handler also rewrites one display name without checking any toggle.
 */
package com.dorrevo.IllcitNames;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class NameListener implements Listener {
    /**
     * Static and set by the constructor, so every handler reaches the plugin's config through it;
     * an instance must be built before any join event arrives.
     */
    public static IllcitNames plugin;

    public NameListener(IllcitNames instance)
    {
        NameListener.plugin = instance;
        // Registration happens here, so building this object is enough to activate all its
        // @EventHandler methods; building a second instance would register a second set of
        // handlers.
        NameListener.plugin.getServer().getPluginManager().registerEvents(this, NameListener.plugin);
    }

    @EventHandler
    public void checkNameUnsupportedCharacters(PlayerJoinEvent event)
    {
        final Player p = event.getPlayer();
        final String name = p.getName();

        // The true fallback applies only when the key is missing or not a boolean; loadConfig
        // writes every Username key into the file, so the saved value normally decides.
        if (NameListener.plugin.getConfig().getBoolean("Username.Prevent-Unsupported-characters", true))
        {

            // Each test is String.contains with one exact character, so only the characters listed
            // here are refused; the two Hangul syllables further down block just those two
            // characters, not the syllables between them.
            if (name.contains("Á"))
            {
                p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' Á '" + ChatColor.RED + " is not allowed.");
            }

            if (name.contains("¿"))
            {
                p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' ¿ '" + ChatColor.RED + " is not allowed.");
            }

            if (name.contains("Ü"))
            {
                p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' Ü '" + ChatColor.RED + " is not allowed.");
            }

            if (name.contains("‰"))
            {
                p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' ‰ '" + ChatColor.RED+ " is not allowed.");
            }

            if (name.contains("¶"))
            {
                p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' ¶ '" + ChatColor.RED+ " is not allowed.");
            }

            if (name.contains("©"))
            {
                p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' © '" + ChatColor.RED+ " is not allowed.");
            }

            if (name.contains("¾"))
            {
                p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' ¾ '" + ChatColor.RED+ " is not allowed.");
            }

            if (name.contains("Ñ"))
            {
                p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' Ñ '" + ChatColor.RED + " is not allowed.");
            }

            if (name.contains("®"))
            {
                p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' ® '" + ChatColor.RED + " is not allowed.");
            }

            if (name.contains("가"))
            {
                p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' 가 '" + ChatColor.RED + " is not allowed.");
            }

            if (name.contains("힣"))
            {
                p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' 힣 '" + ChatColor.RED + " is not allowed.");
            }
        }

    }

    @EventHandler
    public void checkNameBadwordCharacters(PlayerJoinEvent event)
    {
        final Player p = event.getPlayer();
        String name = p.getName();

        if (NameListener.plugin.getConfig().getBoolean("Username.Prevent-familiar-swearwords", true))
        {
            // Matches the word only in all-lowercase form or, via toUpperCase, in all-uppercase
            // form: a name containing "PORN" or "porn" matches, and other casings are not tested.
            // The kick message repeats the full name, not the word that was found.
            if (name.contains("fuck") || name.contains("fuck".toUpperCase()))
            {
                p.kickPlayer(ChatColor.RED + "The username " + ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
            }

            if (name.contains("bitch") || name.contains("bitch".toUpperCase()))
            {
                p.kickPlayer(ChatColor.RED + "The username " + ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
            }

            if (name.contains("whore") || name.contains("whore".toUpperCase()))
            {
                p.kickPlayer(ChatColor.RED + "The username " + ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
            }

            if (name.contains("asshole") || name.contains("asshole".toUpperCase()))
            {
                p.kickPlayer(ChatColor.RED + "The username " + ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
            }

            if (name.contains("dick") || name.contains("dick".toUpperCase()))
            {
                p.kickPlayer(ChatColor.RED + "The username " + ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
            }

            if (name.contains("pussy") || name.contains("pussy".toUpperCase()))
            {
                p.kickPlayer(ChatColor.RED + "The username " + ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
            }

            if (name.contains("porn") || name.contains("porn".toUpperCase()))
            {
                p.kickPlayer(ChatColor.RED + "The username " + ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
            }

            if (name.contains("jizz") || name.contains("jizz".toUpperCase()))
            {
                p.kickPlayer(ChatColor.RED + "The username " + ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
            }

            if (name.contains("cunt") || name.contains("cunt".toUpperCase()))
            {
                p.kickPlayer(ChatColor.RED + "The username " + ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
            }

            if (name.contains("cock") || name.contains("cock".toUpperCase()))
            {
                p.kickPlayer(ChatColor.RED + "The username " + ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
            }

            if (name.contains("tits") || name.contains("tits".toUpperCase()))
            {
                p.kickPlayer(ChatColor.RED + "The username " + ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
            }

            if (name.contains("boobs") || name.contains("boobs".toUpperCase()))
            {
                p.kickPlayer(ChatColor.RED + "The username " + ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
            }

            if (name.contains("boobies") || name.contains("boobies".toUpperCase()))
            {
                p.kickPlayer(ChatColor.RED + "The username " + ChatColor.WHITE + name + ChatColor.RED + " contained an un-wanted word.");
            }
        }
    }

    @EventHandler
    public void checkNameNordicCharacters(PlayerJoinEvent event)
    {
        final Player p = event.getPlayer();
        String name = p.getName();

        // loadConfig sets this key's default to false, so the check stays off unless the saved
        // file enables it.
        if (NameListener.plugin.getConfig().getBoolean("Username.Prevent-æøå-characters", true))
        {
            // Both cases are tested, but the message always shows the lowercase letter.
            if (name.contains("æ") || name.contains("Æ"))
            {
                p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' æ '" + ChatColor.RED + " is not allowed.");
            }

            if (name.contains("ø") || name.contains("Ø"))
            {
                p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' ø '" + ChatColor.RED + " is not allowed.");
            }

            if (name.contains("å") || name.contains("Å"))
            {
                p.kickPlayer(ChatColor.RED + "The character " + ChatColor.WHITE + "' å '" + ChatColor.RED + " is not allowed.");
            }
        }
    }

    @EventHandler
    public void checkNameLenght(PlayerJoinEvent event)
    {
        final Player p = event.getPlayer();
        String name = p.getName();
        // String.length() counts UTF-16 chars, so both limits below are char counts.
        final int namelenght = name.length();

        if (NameListener.plugin.getConfig().getBoolean("Username.Prevent-names-longer-than-16-characters", true))
        {
            // Strictly greater: a 16-character name passes and a 17-character name is kicked.
            if (namelenght > 16)
            {
                p.kickPlayer(ChatColor.RED + "The username " + ChatColor.WHITE + name + ChatColor.RED + " was longer than 16 characters.");
            }
        }

        if (NameListener.plugin.getConfig().getBoolean("Username.Prevent-names-smaller-than-3-characters", true))
        {
            // Since the test is <=2, a 2-character name such as "ab" is kicked and a 3-character
            // name passes, which matches the "smaller than 3" key; loadConfig defaults this toggle
            // to false.
            if (namelenght <=2)
            {
                p.kickPlayer(ChatColor.RED + "The username " + ChatColor.WHITE + name + ChatColor.RED + " was smaller than 3 characters.");
            }
        }
    }

    @EventHandler
    public void checkNameSpacecharacters(PlayerJoinEvent event)
    {
        final Player p = event.getPlayer();
        final String name = p.getName();

        if (NameListener.plugin.getConfig().getBoolean("Username.Prevent-names-containing-space(s)", true))
        {
            // A single space anywhere in the name is enough to match.
            if (name.contains(" "))
            {
                p.kickPlayer(ChatColor.RED + "You cannot join with space(s) in your username.");
            }
        }

        // Runs without any config toggle and changes only the display name, not the login name.
        // For "sampleuser1x" the display name becomes "I_am_sampleuser1x", because replace
        // rewrites every occurrence of the substring.
        if (name.contains("sampleuser1"))
        {
            p.setDisplayName(name.replace("sampleuser1", "I_am_sampleuser1"));
        }
    }
}
