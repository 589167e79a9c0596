// Stand-in for the server's Packet: a message to a client.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
