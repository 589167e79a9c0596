/*
 * Player adapter for v1_18_R1 with the same flow as the v1_17_R1 one; only member names differ:
 * packets go to handle.b.a, the open-window packet uses the container's a(), and afterwards the
 * container has b() called.
 */
package me.brinerel.marelib.nms.v1_18_R1;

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
        // A null handle.b drops the packet silently, with no exception.
        if (handle.b != null) {
            handle.b.a(packet);
        }
    }

    @Override
    public void updateInventoryTitle(BaseComponent... name) {
        Container container = handle.bV;
        // With a null bV, nothing is sent and b() is not called.
        if (container == null) {
            return;
        }

        // The packet takes the container's j value and a() result plus the converted name, and is
        // sent before container.b() runs.
        PacketPlayOutOpenWindow packet = new PacketPlayOutOpenWindow(container.j, container.a(), IChatBaseComponent.ChatSerializer.a(ComponentSerializer.toString(name)));
        sendPacket(packet);
        container.b();
    }
}
