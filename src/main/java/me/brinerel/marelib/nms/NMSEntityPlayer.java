/*
 * Wraps a player to send protocol packets and to change an inventory title from Bungee chat
 * components.
 */
package me.brinerel.marelib.nms;

import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.network.protocol.Packet;

import org.jetbrains.annotations.NotNull;

public interface NMSEntityPlayer {

    void sendPacket(@NotNull Packet<?> packet);

    void updateInventoryTitle(BaseComponent... name);
}
