// Stand-in for the server's entity; setCustomName, a and b each set its custom name.
package net.minecraft.world.entity;

import net.minecraft.network.chat.IChatBaseComponent;

public class Entity {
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

    public void b(IChatBaseComponent name) {
        setCustomName(name);
    }
}
