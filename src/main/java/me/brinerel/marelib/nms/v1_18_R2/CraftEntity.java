/*
 * Wraps a server-side Entity together with the NMS that made it, and sets its name from BungeeCord
 * chat components. Both references are final, so a wrapper stays bound to one entity for its whole
 * life.
 */
package me.brinerel.marelib.nms.v1_18_R2;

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
    public void setCustomName(BaseComponent... components) {
        // The components are joined into one JSON string by ComponentSerializer, ChatSerializer.a
        // parses that string, and the parsed result is passed to handle.a.
        handle.a(IChatBaseComponent.ChatSerializer.a(ComponentSerializer.toString(components)));
    }
}
