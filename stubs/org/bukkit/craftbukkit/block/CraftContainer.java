// Stand-in for CraftBukkit's container block state, such as a chest's; its snapshot is the server's tile entity.
package org.bukkit.craftbukkit.block;

import net.minecraft.world.level.block.entity.TileEntityContainer;

import org.bukkit.block.Container;

public class CraftContainer implements Container {
    private final TileEntityContainer snapshot = new TileEntityContainer();

    public TileEntityContainer getSnapshot() {
        return snapshot;
    }
}
