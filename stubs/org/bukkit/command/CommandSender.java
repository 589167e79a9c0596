// Stand-in for the Bukkit API's CommandSender; its nested Spigot class marks the Spigot API.
package org.bukkit.command;

public interface CommandSender {
    class Spigot {
    }
}
