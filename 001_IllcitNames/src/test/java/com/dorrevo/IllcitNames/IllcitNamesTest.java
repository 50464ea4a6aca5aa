package com.dorrevo.IllcitNames;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IllcitNamesTest {
    /**
     * Kept as one string so it matches the config line exactly and edit() can replace it; two
     * tests depend on that.
     */
    private static final String ALLOWED = "AllowedCharacters: ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890_";

    @TempDir
    File folder;

    private Server start() throws Exception {
        return new Server(getClass().getClassLoader(), folder);
    }

    private Path config() {
        return folder.toPath().resolve("plugins/IllcitNames/config.yml");
    }

    private void edit(String from, String to) throws Exception {
        String text = Files.readString(config());
        // Failing here, with the file as the message, shows a changed default at once instead of
        // replace() silently leaving the file as it was.
        assertTrue(text.contains(from), text);
        Files.writeString(config(), text.replace(from, to));
    }

    @Test
    void enableWritesTheChecksDefaults() throws Exception {
        start();
        assertEquals("Checks:\n  MinNameLength: 3\n  MaxNameLength: 16\n  " + ALLOWED + "\n", Files.readString(config()));
    }

    @Test
    void loginRefusesBadNamesWithTheirOwnMessages() throws Exception {
        Server server = start();
        assertEquals(List.of(), server.join("Steve_1"));
        assertEquals(List.of("§cYour player's name length was invalid! \n§7 Length: 2"), server.join("ab"));
        assertEquals(List.of("§cYour player's name contained one or more disallowed character(s)! \n§7Username: Bad#Name"),
                server.join("Bad#Name"));
        server.disable();

        edit(ALLOWED, "AllowedCharacters: ''");
        assertEquals(List.of("§cYour player's name contained one or more spaces! \n§cSpaces are not allowed."),
                start().join("Bad Name"));
    }

    @Test
    void loginTheServerAlreadyRefusedIsLeftAsItWas() throws Exception {
        PlayerLoginEvent login = new PlayerLoginEvent(new Player("ab"));
        // The login is refused before the plug-in's handler runs; the asserts below require the
        // handler to keep both result and message.
        login.disallow(PlayerLoginEvent.Result.KICK_OTHER, "The server is full");
        start().getPluginManager().callEvent(login);
        assertEquals(PlayerLoginEvent.Result.KICK_OTHER, login.getResult());
        assertEquals("The server is full", login.getKickMessage());
    }

    @Test
    void editedValuesSurviveARestartAndAreObeyed() throws Exception {
        start().disable();
        edit("MinNameLength: 3", "MinNameLength: 6");
        // The replacement adds an AllowSpaces key at the same indent, so it lands inside the
        // Checks section, as the next assert confirms.
        edit(ALLOWED, "AllowedCharacters: ''\n  AllowSpaces: true");

        Server server = start();
        assertEquals("Checks:\n  MinNameLength: 6\n  MaxNameLength: 16\n  AllowedCharacters: ''\n  AllowSpaces: true\n",
                Files.readString(config()));
        assertEquals(List.of("§cYour player's name length was invalid! \n§7 Length: 5"), server.join("Steve"));
        assertEquals(List.of(), server.join("Ste ve"));
    }
}
