/*
 * Predicate contract for deciding whether an item stack matches a kind.
 */
package me.brinerel.marelib.item;

import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

public interface ItemType {
    boolean is(@NotNull ItemStack itemStack);
}
