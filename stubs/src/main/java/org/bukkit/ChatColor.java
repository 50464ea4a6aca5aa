// Stand-in for the Bukkit server API: only the chat colours the plug-in uses.
package org.bukkit;

public enum ChatColor {
    RED("\u00a7c"), GRAY("\u00a77"), WHITE("\u00a7f");

    private final String code;

    ChatColor(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
