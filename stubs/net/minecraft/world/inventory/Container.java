// Stand-in for the server's container menu: field j is its window id; getType and a give its menu
// type; updateInventory and b send its contents to its player again.
package net.minecraft.world.inventory;

import net.minecraft.network.protocol.game.PacketPlayOutWindowItems;
import net.minecraft.server.level.EntityPlayer;

public class Container {
    public int j;
    private final String type;
    private final EntityPlayer player;

    public Container(int j, String type, EntityPlayer player) {
        this.j = j;
        this.type = type;
        this.player = player;
    }

    public String getType() {
        return type;
    }

    public String a() {
        return type;
    }

    public void updateInventory() {
        if (player.b != null) player.b.a(new PacketPlayOutWindowItems(j));
    }

    public void b() {
        updateInventory();
    }
}
