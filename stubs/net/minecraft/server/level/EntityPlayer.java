// Stand-in for the server's player entity, under the field names the adapters use: b, the connection
// (null when not connected); bT, the player's own inventory menu; bU and bV, the open container (1.19 reads
// bU, earlier versions bV), which is the own menu while no other window is open.
package net.minecraft.server.level;

import net.minecraft.server.network.PlayerConnection;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.Container;
import net.minecraft.world.inventory.ContainerPlayer;

public class EntityPlayer extends Entity {
    public PlayerConnection b = new PlayerConnection();
    public ContainerPlayer bT = new ContainerPlayer(this);
    public Container bU = bT;
    public Container bV = bT;
}
