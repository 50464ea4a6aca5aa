/*
 * Refuses logins whose player name breaks rules read from the plugin configuration. The
 * constructor stores the plugin in a static field and registers the listener, and the check
 * methods read their settings through that field, so a Checks must be constructed first. Each
 * login is tested for length, then characters, then spaces, and the first failure kicks with its
 * own message.
 */
package com.dorrevo.IllcitNames;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class Checks implements Listener {
    /**
     * Settings are read through this on every call rather than cached here.
     */
    public static IllcitNames plugin;
    
    public Checks(IllcitNames instance) {
        plugin = instance;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    
    @EventHandler
    public void handleJoin(PlayerLoginEvent event) {
        // Logins already refused elsewhere are left alone, so their reason is kept.
        if(event.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            return;
        }

        final Player p = event.getPlayer();
        String name = p.getName();
        final String notValidLength = ChatColor.RED + "Your player's name length was invalid! \n"+
                                      ChatColor.GRAY+" Length: "+name.length();
        final String hasDisallowedChar = ChatColor.RED + "Your player's name contained one or more disallowed character(s)! \n"+
                                         ChatColor.GRAY+"Username: "+name;
        final String hasSpace =  ChatColor.RED + "Your player's name contained one or more spaces! \n"+
                                 ChatColor.RED+"Spaces are not allowed.";

        // Only the first failing check sets the message, e.g. a 20-character name containing '!'
        // reports only its length.
        if(!isValidLength(p)) {
            event.disallow(PlayerLoginEvent.Result.KICK_OTHER, notValidLength);
            return;
        }

        if(hasDisallowedChar(p)) {
            event.disallow(PlayerLoginEvent.Result.KICK_OTHER, hasDisallowedChar);
            return;
        }

        if(hasSpace(p)) {
            event.disallow(PlayerLoginEvent.Result.KICK_OTHER, hasSpace);
            return;
        }
    }

    /*
    * Methods
    */

    public boolean isValidLength(Player p) {
        if(p == null) return false;
        String name = p.getName();

        // Both bounds are inclusive: with the defaults 3 and 16, "Al" (2) fails and "Alex" (4)
        // passes.
        int min = plugin.getConfig().getInt("Checks.MinNameLength");
        int max = plugin.getConfig().getInt("Checks.MaxNameLength");

        if(name.length() > max) return false;
        if(name.length() < min) return false;

        return true;
    }

    public boolean hasDisallowedChar(Player p) {
        if(p == null) return true;
        String name = p.getName();

        String allowed = plugin.getConfig().getString("Checks.AllowedCharacters");

        // An empty allowed set turns this check off; otherwise "Bob!" fails at '!' under the
        // default set.
        if(allowed.length()>0) {
            for(int i = 0; i < name.length(); i++) {
                if(allowed.indexOf(name.charAt(i)) == -1) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasSpace(Player p) {
        if(p == null) return true;
        String name = p.getName();

        // No default is added for this key, so when it is absent getBoolean yields false and
        // spaces are refused.
        boolean allow = plugin.getConfig().getBoolean("Checks.AllowSpaces");

        if(allow == false) {
             if(name.contains(" ")) return true;
        }
        
        return false;
    }
}
