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

class IllcitNamesTest {

	@TempDir
	File folder;

	private Server start() throws Exception {
		return new Server(getClass().getClassLoader(), folder);
	}

	private Path config() {
		return folder.toPath().resolve("plugins/IllcitNames/config.yml");
	}

	@Test
	void enableWritesTheSixUsernameDefaults() throws Exception {
		start();
		// Key order is part of the expected text, so reordering the defaults fails this test.
		assertEquals("Username:\n"
				+ "  Prevent-Unsupported-characters: true\n"
				+ "  Prevent-familiar-badwords: true\n"
				+ "  Prevent-numerical-names: false\n"
				+ "  Prevent-æøå-characters: false\n"
				+ "  Prevent-names-longer-than-16-characters: true\n"
				+ "  Prevent-names-smaller-than-3-characters: false\n", Files.readString(config()));
	}

	@Test
	void joinKicksBadNamesWithTheirOwnMessages() throws Exception {
		Server server = start();
		assertEquals(List.of(), server.join("Steve_1"));
		assertEquals(List.of("§cThe character §f' Á '§c is not allowed here."), server.join("SteveÁ"));
		assertEquals(List.of("§cThe username §fxfuckx§c contained an un-wanted word."), server.join("xfuckx"));
		assertEquals(List.of("§cThe username §fabcdefghijklmnopq§c was longer than 16 characters."),
				server.join("abcdefghijklmnopq"));
	}

	@Test
	void numericalNamesJoinUntilTheCheckIsTurnedOn() throws Exception {
		Server server = start();
		// Steve2 contains a digit yet joins while the numerical check is off by default.
		assertEquals(List.of(), server.join("Steve2"));
		server.disable();

		// The flag is edited inline after disable(); the assert ensures the replace really changes
		// the file before the restart reads it.
		String text = Files.readString(config());
		assertTrue(text.contains("Prevent-numerical-names: false"), text);
		Files.writeString(config(), text.replace("Prevent-numerical-names: false", "Prevent-numerical-names: true"));
		assertEquals(List.of("§cNumerical usernames is not allowed here."), start().join("Steve2"));
	}
}
