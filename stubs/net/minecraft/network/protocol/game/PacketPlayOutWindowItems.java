// Stand-in for the server's packet that sends a window's contents; it keeps what it was made from.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record PacketPlayOutWindowItems(int containerId) implements Packet<Object> {
}
