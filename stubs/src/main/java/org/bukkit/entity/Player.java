// Stand-in for the Bukkit server API: a player who logs in, his display name, and the messages he
// was kicked with.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

public class Player {
    private final String name;
    private final List<String> kickMessages = new ArrayList<>();
    private String displayName;

    public Player(String name) {
        this.name = name;
        this.displayName = name;
    }

    public String getName() {
        return name;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Only records; Bukkit disconnects the player.
     */
    public void kickPlayer(String message) {
        kickMessages.add(message);
    }

    public List<String> getKickMessages() {
        return kickMessages;
    }
}
