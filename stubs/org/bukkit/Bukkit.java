// Stand-in for the Bukkit API's Bukkit: holds the running stand-in server.
package org.bukkit;

public final class Bukkit {
    private static Server server;

    private Bukkit() {}

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }
}
