// Stand-in for the server's player entity, under the field names the adapters use: b, the connection
// (null when not connected); bV, the open container; bT and bV_2, the player's own inventory menu.
package net.minecraft.server.level;

import net.minecraft.server.network.PlayerConnection;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.Container;
import net.minecraft.world.inventory.ContainerPlayer;

public class EntityPlayer extends Entity {
    public PlayerConnection b = new PlayerConnection();
    public ContainerPlayer bT = new ContainerPlayer(this);
    public ContainerPlayer bV_2 = bT;
    public Container bV = bT;
}
