// Stand-in for the Bukkit server, not the real one: it loads one plug-in by its plugin.yml,
// enables it, logs in players by name, firing their login and join events, and disables it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final JavaPlugin plugin;

    /** Enables the plug-in whose plugin.yml the loader holds, with its data folder in folder/plugins. */
    public Server(ClassLoader loader, File folder) throws Exception {
        PluginDescriptionFile description;
        try (InputStream in = loader.getResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(in);
        }
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        File plugins = new File(folder, "plugins");
        plugins.mkdirs();
        plugin.init(this, description, new File(plugins, description.getName()));
        // Bukkit calls onLoad before onEnable; this stub has no onLoad.
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Logs a player in: the message his login was refused with, else those he was kicked with. */
    public List<String> join(String name) {
        Player player = new Player(name);
        PlayerLoginEvent login = new PlayerLoginEvent(player);
        pluginManager.callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            return List.of(login.getKickMessage());
        }
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player.getKickMessages();
    }

    public void disable() {
        // Only calls onDisable; Bukkit also unregisters the plug-in's listeners.
        plugin.onDisable();
    }

    /** java -jar bukkit-standin.jar PLUGIN.jar, with player names on standard input. */
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java -jar bukkit-standin.jar <plug-in jar>  (player names on standard input)");
            System.exit(2);
        }
        URL jar = new File(args[0]).toURI().toURL();
        Server server = new Server(new URLClassLoader(new URL[] {jar}, Server.class.getClassLoader()), new File("."));
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String name = in.readLine(); name != null; name = in.readLine()) {
            List<String> messages = server.join(name);
            if (messages.isEmpty()) {
                out.println(name + " joined");
            }
            for (String message : messages) {
                out.println(name + ": " + message);
            }
        }
        server.disable();
    }
}
