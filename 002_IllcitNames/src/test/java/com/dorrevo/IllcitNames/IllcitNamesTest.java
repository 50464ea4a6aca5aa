package com.dorrevo.IllcitNames;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IllcitNamesTest
{
    @TempDir
    File folder;

    private Server start() throws Exception
    {
        return new Server(getClass().getClassLoader(), folder);
    }

    private Path config()
    {
        return folder.toPath().resolve("plugins/IllcitNames/config.yml");
    }

    private void edit(String from, String to) throws Exception
    {
        String text = Files.readString(config());
        // Checks the text is there before replacing, since replace() on a missing key would leave
        // the switch unchanged and make the later asserts test nothing.
        assertTrue(text.contains(from), text);
        Files.writeString(config(), text.replace(from, to));
    }

    @Test
    void enableWritesTheSevenUsernameDefaults() throws Exception
    {
        start();
        assertEquals("Username:\n"
                + "  Prevent-Unsupported-characters: true\n"
                + "  Prevent-familiar-swearwords: true\n"
                + "  Prevent-numerical-names: false\n"
                + "  Prevent-æøå-characters: false\n"
                + "  Prevent-names-longer-than-16-characters: true\n"
                + "  Prevent-names-smaller-than-3-characters: false\n"
                + "  Prevent-names-containing-space(s): false\n", Files.readString(config()));
    }

    @Test
    void joinKicksBadNamesWithTheirOwnMessages() throws Exception
    {
        Server server = start();
        assertEquals(List.of(), server.join("Steve_1"));
        // With Prevent-Unsupported-characters on by default, Á gets a kick naming that character;
        // Steve_1 above shows underscores and digits pass.
        assertEquals(List.of("§cThe character §f' Á '§c is not allowed."), server.join("SteveÁ"));
        assertEquals(List.of("§cThe username §fxfuckx§c contained an un-wanted word."), server.join("xfuckx"));
        assertEquals(List.of("§cThe username §fabcdefghijklmnopq§c was longer than 16 characters."),
                server.join("abcdefghijklmnopq"));
    }

    @Test
    void checksTurnedOnOrOffInConfigApplyAfterARestart() throws Exception
    {
        Server server = start();
        // These three names pass at first because their checks default to false; the same names
        // are refused after the edits below.
        assertEquals(List.of(), server.join("Søren"));
        assertEquals(List.of(), server.join("Jo hn"));
        assertEquals(List.of(), server.join("ab"));
        server.disable();

        edit("Prevent-æøå-characters: false", "Prevent-æøå-characters: true");
        edit("Prevent-names-containing-space(s): false", "Prevent-names-containing-space(s): true");
        edit("Prevent-names-smaller-than-3-characters: false", "Prevent-names-smaller-than-3-characters: true");
        edit("Prevent-familiar-swearwords: true", "Prevent-familiar-swearwords: false");

        server = start();
        assertEquals(List.of("§cThe character §f' ø '§c is not allowed."), server.join("Søren"));
        assertEquals(List.of("§cYou cannot join with space(s) in your username."), server.join("Jo hn"));
        assertEquals(List.of("§cThe username §fab§c was smaller than 3 characters."), server.join("ab"));
        // Turning the swearword check off lets the name kicked in the first test join.
        assertEquals(List.of(), server.join("xfuckx"));
    }
}
