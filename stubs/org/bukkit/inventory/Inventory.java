// Stand-in for the Bukkit API's Inventory: slots of item stacks, null where a slot is empty.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {
    private static final int MAX_STACK_SIZE = 64;

    private final ItemStack[] contents;

    public Inventory(int size) {
        contents = new ItemStack[size];
    }

    /**
     * @return a copy of every slot
     */
    public ItemStack[] getContents() {
        ItemStack[] copy = new ItemStack[contents.length];
        for (int i = 0; i < contents.length; i++) {
            copy[i] = contents[i] == null ? null : contents[i].clone();
        }
        return copy;
    }

    public void setContents(ItemStack[] items) {
        for (int i = 0; i < contents.length; i++) {
            contents[i] = i < items.length && items[i] != null ? items[i].clone() : null;
        }
    }

    /**
     * Fills similar stacks up to 64 first, then empty slots; the given stacks are not changed.
     *
     * @return what did not fit, by the index of the given stack
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftOver = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].getAmount();
            for (int pass = 0; pass < 2; pass++) {
                for (int slot = 0; slot < contents.length && amount > 0; slot++) {
                    ItemStack stack = contents[slot];
                    if (pass == 0 ? stack == null || !stack.isSimilar(items[i]) : stack != null) continue;
                    if (stack == null) {
                        stack = contents[slot] = items[i].clone();
                        stack.setAmount(0);
                    }
                    int moved = Math.min(amount, MAX_STACK_SIZE - stack.getAmount());
                    stack.setAmount(stack.getAmount() + moved);
                    amount -= moved;
                }
            }
            if (amount > 0) {
                ItemStack rest = items[i].clone();
                rest.setAmount(amount);
                leftOver.put(i, rest);
            }
        }
        return leftOver;
    }
}
