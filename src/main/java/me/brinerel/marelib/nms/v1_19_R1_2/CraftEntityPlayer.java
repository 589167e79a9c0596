/*
 * Wraps a server-side EntityPlayer so callers can send it packets and retitle what handle.bU
 * holds. updateInventoryTitle builds a PacketPlayOutOpenWindow and routes it through sendPacket,
 * so both paths share the same null check on handle.b.
 */
package me.brinerel.marelib.nms.v1_19_R1_2;

import me.brinerel.marelib.nms.NMS;
import me.brinerel.marelib.nms.NMSEntityPlayer;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;
import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.PacketPlayOutOpenWindow;
import net.minecraft.server.level.EntityPlayer;
import net.minecraft.world.inventory.Container;

import org.jetbrains.annotations.NotNull;

public class CraftEntityPlayer implements NMSEntityPlayer {
    private final NMS nms;
    private final EntityPlayer handle;

    public CraftEntityPlayer(@NotNull NMS nms, @NotNull EntityPlayer handle) {
        this.nms = nms;
        this.handle = handle;
    }

    public NMS getNMS() {
        return nms;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    @Override
    public void sendPacket(@NotNull Packet<?> packet) {
        // When handle.b is null the packet is dropped silently, with no exception and no queueing.
        if (handle.b != null) handle.b.a(packet);
    }

    @Override
    public void updateInventoryTitle(BaseComponent... components) {
        Container container = handle.bU;
        // If handle.bU is null, the method returns before any packet is built, so nothing is sent
        // and container.b() is not called.
        if (container == null) return;
        PacketPlayOutOpenWindow packet = new PacketPlayOutOpenWindow(
                container.j,
                container.a(),
                IChatBaseComponent.ChatSerializer.a(ComponentSerializer.toString(components)));
        sendPacket(packet);
        // container.b() runs only after the packet has been handed to sendPacket, and it runs even
        // if sendPacket dropped the packet because handle.b was null.
        container.b();
    }
}
