/*
 * Declares the version-independent operations: wrapping a Bukkit entity or player, and setting a
 * container's custom name from Bungee chat components.
 */
package me.brinerel.marelib.nms;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.block.Container;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public interface NMS {

    NMSEntity getEntity(@NotNull Entity entity);

    NMSEntityPlayer getEntityPlayer(@NotNull Player player);

    void setCustomName(@NotNull Container container, BaseComponent... name);
}
