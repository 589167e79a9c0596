/*
 * Factory for the v1_17_R1 wrappers: entities and players are unwrapped to their server handles
 * through NMSReflectionUtil and wrapped in new objects on each call.
 */
package me.brinerel.marelib.nms.v1_17_R1;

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
        // A handle that is not a server entity makes this cast throw ClassCastException.
        return new CraftEntity(this, (net.minecraft.world.entity.Entity) NMSReflectionUtil.getHandle(entity));
    }

    @Override
    public NMSEntityPlayer getEntityPlayer(@NotNull Player player) {
        return new CraftEntityPlayer(this, (EntityPlayer) NMSReflectionUtil.getHandle(player));
    }

    @Override
    public void setCustomName(@NotNull Container container, BaseComponent... name) {
        // A snapshot that is not a TileEntityContainer makes this cast throw ClassCastException; a
        // null snapshot makes the method return without naming anything.
        TileEntityContainer tileEntityContainer = (TileEntityContainer) NMSReflectionUtil.getSnapshot(container);
        if (tileEntityContainer == null) {
            return;
        }
        tileEntityContainer.setCustomName(IChatBaseComponent.ChatSerializer.a(ComponentSerializer.toString(name)));
    }
}
