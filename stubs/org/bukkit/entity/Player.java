// Stand-in for the Bukkit API's Player: the members the library calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends Entity, CommandSender {
    PlayerInventory getInventory();

    Location getEyeLocation();

    World getWorld();

    UUID getUniqueId();
}
