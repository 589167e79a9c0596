// Stand-in for the server's title packet; it keeps what it was made from.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.network.protocol.Packet;

public record ClientboundSetTitleTextPacket(IChatBaseComponent text) implements Packet<Object> {
}
