/*
 * Adapts a server-side entity handle to NMSEntity for the v1_17_R1 package, keeping the NMS that
 * created it for callers that need it.
 */
package me.brinerel.marelib.nms.v1_17_R1;

import me.brinerel.marelib.nms.NMS;
import me.brinerel.marelib.nms.NMSEntity;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;
import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.NotNull;

public class CraftEntity implements NMSEntity {
    private final NMS nms;
    private final Entity handle;

    public CraftEntity(@NotNull NMS nms, @NotNull Entity handle) {
        this.nms = nms;
        this.handle = handle;
    }

    public NMS getNMS() {
        return nms;
    }

    public Entity getHandle() {
        return handle;
    }

    @Override
    public void setCustomName(BaseComponent... name) {
        // The components are serialized to JSON with ComponentSerializer and passed through
        // ChatSerializer.a before being set as the handle's custom name.
        handle.setCustomName(IChatBaseComponent.ChatSerializer.a(ComponentSerializer.toString(name)));
    }
}
