// Stand-in for the Bukkit API's ChatColor: the colours MareBoard uses, each rendered by bungeecord-chat.
package org.bukkit;

public enum ChatColor {
    DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY,
    BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE;

    @Override
    public String toString() {
        return net.md_5.bungee.api.ChatColor.valueOf(name()).toString();
    }
}
