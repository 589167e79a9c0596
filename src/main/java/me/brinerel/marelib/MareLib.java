package me.brinerel.marelib;

import me.brinerel.marelib.nms.NMSManager;
import me.brinerel.marelib.text.Title;

import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.network.protocol.Packet;

import org.bukkit.block.Container;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Utility methods
 */
public class MareLib {
    /**
     * Static helpers only, so the class is never instantiated.
     */
    private MareLib() {

    }

    /**
     * Send title to a player
     *
     * @param player player to send title
     * @param title  title
     */
    public static void sendTitle(@NotNull Player player, @NotNull Title title) {
        // Every helper here goes through the NMSManager singleton, which handles the
        // server-specific work.
        NMSManager.getInstance().sendTitle(player, title);
    }

    /**
     * Send packet to a player
     *
     * @param player player to send packet
     * @param packet packet to send
     */
    public static void sendPacket(@NotNull Player player, @NotNull Packet<?> packet) {
        // The packet is handed to the player wrapper from getEntityPlayer and goes out as built
        // here.
        NMSManager.getInstance().getEntityPlayer(player).sendPacket(packet);
    }

    /**
     * Update inventory title
     *
     * @param player     player to update inventory
     * @param components components of new title
     */
    public static void updateInventoryTitle(@NotNull Player player, BaseComponent... components) {
        // With no components, Java passes a zero-length array; nothing here checks for that.
        NMSManager.getInstance().getEntityPlayer(player).updateInventoryTitle(components);
    }

    /**
     * Set custom name of tile entity
     *
     * @param container  tile entity (chests, furnaces, ovens, etc.)
     * @param components components of new custom name
     */
    public static void setCustomName(@NotNull Container container, BaseComponent... components) {
        // Calling with no components passes an empty array through unchanged.
        NMSManager.getInstance().setCustomName(container, components);
    }
}
