/*
 * Turns Bukkit entities, players and block containers into this package's wrapper types. getEntity
 * and getEntityPlayer pass this factory as the NMS, so getNMS on those wrappers returns it.
 * setCustomName writes a chat-component name straight to the object behind a block container.
 */
package me.brinerel.marelib.nms.v1_18_R2;

import me.brinerel.marelib.nms.NMS;
import me.brinerel.marelib.nms.NMSEntity;
import me.brinerel.marelib.nms.NMSEntityPlayer;
import me.brinerel.marelib.nms.NMSReflectionUtil;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;
import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.server.level.EntityPlayer;
import net.minecraft.world.level.block.entity.TileEntityContainer;

import org.bukkit.block.Container;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class CraftNMS implements NMS {
    @Override
    public NMSEntity getEntity(@NotNull Entity entity) {
        // The cast throws ClassCastException if NMSReflectionUtil.getHandle returns anything that
        // is not a server Entity; the same holds for EntityPlayer below.
        return new CraftEntity(this, (net.minecraft.world.entity.Entity) NMSReflectionUtil.getHandle(entity));
    }

    @Override
    public NMSEntityPlayer getEntityPlayer(@NotNull Player player) {
        return new CraftEntityPlayer(this, (EntityPlayer) NMSReflectionUtil.getHandle(player));
    }

    @Override
    public void setCustomName(@NotNull Container container, BaseComponent... components) {
        TileEntityContainer tileEntityContainer = (TileEntityContainer) NMSReflectionUtil.getSnapshot(container);
        // A null snapshot ends the call with nothing changed and no error raised.
        if (tileEntityContainer == null) return;
        // The name follows the same JSON path as the entity wrappers: ComponentSerializer, then
        // ChatSerializer.a, with the parsed result passed to tileEntityContainer.a.
        tileEntityContainer.a(IChatBaseComponent.ChatSerializer.a(ComponentSerializer.toString(components)));
    }
}
