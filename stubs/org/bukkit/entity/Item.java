// Stand-in for the Bukkit API's Item: an item stack lying in a world.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Item implements Entity {
    private final Location location;
    private final ItemStack itemStack;
    private int pickupDelay;
    private UUID thrower;
    private Vector velocity = new Vector();

    public Item(Location location, ItemStack itemStack) {
        this.location = location;
        this.itemStack = itemStack;
    }

    public Location getLocation() {
        return location.clone();
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public int getPickupDelay() {
        return pickupDelay;
    }

    public void setPickupDelay(int pickupDelay) {
        this.pickupDelay = pickupDelay;
    }

    public UUID getThrower() {
        return thrower;
    }

    public void setThrower(UUID thrower) {
        this.thrower = thrower;
    }

    /**
     * Gives back the very vector last set, which no physics changes; Bukkit gives a new Vector on
     * each call.
     */
    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }
}
