// Stand-in for the server's packet that opens a window with a menu type and title; it keeps what it was made from.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.network.protocol.Packet;

public record PacketPlayOutOpenWindow(int containerId, String type, IChatBaseComponent title) implements Packet<Object> {
}
