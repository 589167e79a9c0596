// Stand-in for the server's player connection: keeps each packet sent, in order.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

public class PlayerConnection {
    public final List<Packet<?>> sent = new ArrayList<>();

    public void sendPacket(Packet<?> packet) {
        sent.add(packet);
    }

    public void a(Packet<?> packet) {
        sendPacket(packet);
    }
}
