// Stand-in for the NBTAPI plugin's NBTItem: reads and writes the custom NBT tags of the item it was
// made on, which stays its working item.
package de.tr7zw.nbtapi;

import org.bukkit.inventory.ItemStack;

public class NBTItem {
    private final ItemStack item;

    public NBTItem(ItemStack item) {
        this.item = item;
    }

    public boolean hasKey(String key) {
        return item.getTags().containsKey(key);
    }

    public void setString(String key, String value) {
        item.getTags().put(key, value);
    }

    public ItemStack getItem() {
        return item;
    }
}
