// Stand-in for the server's container tile entity; setCustomName and a each set its custom name.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.IChatBaseComponent;

public class TileEntityContainer {
    private IChatBaseComponent customName;

    public IChatBaseComponent getCustomName() {
        return customName;
    }

    public void setCustomName(IChatBaseComponent name) {
        customName = name;
    }

    public void a(IChatBaseComponent name) {
        setCustomName(name);
    }
}
