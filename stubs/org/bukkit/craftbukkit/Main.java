// Stand-in for the server's start: sets up the stand-in server for a Minecraft version with the
// other plugins named, then creates the class that plugin.yml's "main:" names and enables it.
// Usage: Main <version> [plugin ...], e.g. Main 1.19.2 NBTAPI PlaceholderAPI
package org.bukkit.craftbukkit;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public final class Main {
    private Main() {}

    public static void main(String[] args) throws Exception {
        start(args[0], Arrays.copyOfRange(args, 1, args.length));
    }

    public static StandInServer start(String version, String... plugins) throws Exception {
        // 1.17.x: v1_17_R1; 1.18 and 1.18.1: v1_18_R1; 1.18.2: v1_18_R2; 1.19 to 1.19.2: v1_19_R1
        String[] parts = (version + ".0").split("\\.");
        int minor = Integer.parseInt(parts[1]);
        String revision = minor == 18 && Integer.parseInt(parts[2]) >= 2 ? "R2" : "R1";
        StandInServer server = (StandInServer) Class.forName("org.bukkit.craftbukkit.v1_" + minor + "_" + revision + ".CraftServer")
                .getConstructor().newInstance();
        server.version = version;
        for (String plugin : plugins) {
            server.plugins.put(plugin, () -> {});
        }
        Bukkit.setServer(server);
        String main;
        try (InputStream in = Main.class.getResourceAsStream("/plugin.yml")) {
            main = new String(in.readAllBytes(), StandardCharsets.UTF_8).lines()
                    .filter(line -> line.startsWith("main:")).findFirst().orElseThrow().substring(5).trim();
        }
        ((Plugin) Class.forName(main).getConstructor().newInstance()).onEnable();
        return server;
    }
}
