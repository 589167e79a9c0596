/*
 * Matches stacks of one material that carry no "id" NBT key, so tagged items of the same material
 * are not counted.
 */
package me.brinerel.marelib.item;

import de.tr7zw.nbtapi.NBTItem;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

public class MaterialItemType implements ItemType {
    private final Material material;

    public MaterialItemType(@NotNull Material material) {
        this.material = material;
    }

    @Override
    public boolean is(@NotNull ItemStack itemStack) {
        if (itemStack.getType() != material) return false;
        // Air stacks match at once without wrapping them in an NBTItem, so the NBT read is skipped
        // for them.
        if (itemStack.getType() == Material.AIR) return true;
        NBTItem nbt = new NBTItem(itemStack);
        // Any stack whose NBT has an "id" key is rejected even when its material equals the stored
        // one.
        return !nbt.hasKey("id");
    }
}
