// Stand-in for CraftBukkit's player: an online player in a world of its own, whose handle is the
// server's EntityPlayer with a connection.
package org.bukkit.craftbukkit.entity;

import java.util.UUID;

import net.minecraft.server.level.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer implements Player {
    private final EntityPlayer handle = new EntityPlayer();
    private final PlayerInventory inventory = new PlayerInventory();
    private final UUID uniqueId = UUID.randomUUID();
    private final Location eyeLocation = new Location(new World(), 0.5, 65.62, 0.5, 0, 0);

    public EntityPlayer getHandle() {
        return handle;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public Location getEyeLocation() {
        return eyeLocation.clone();
    }

    @Override
    public World getWorld() {
        return eyeLocation.getWorld();
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }
}
