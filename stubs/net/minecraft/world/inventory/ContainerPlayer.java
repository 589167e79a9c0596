// Stand-in for the server's player inventory menu, window 0.
package net.minecraft.world.inventory;

import net.minecraft.server.level.EntityPlayer;

public class ContainerPlayer extends Container {
    public ContainerPlayer(EntityPlayer player) {
        super(0, "inventory", player);
    }
}
