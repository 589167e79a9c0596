package me.brinerel.marelib.util;

import java.util.Random;

import me.brinerel.marelib.item.ItemType;
import me.brinerel.marelib.item.MaterialItemType;

import net.minecraft.util.MathHelper;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.jetbrains.annotations.NotNull;

public class ItemUtil {
    private ItemUtil() {}

    public static boolean isAirOrNull(ItemStack item) {
        return item == null || item.getType().isAir();
    }

    /**
     * Counts specific material
     *
     * @param inventory inventory for counting
     * @param material  material for counting
     * @return amount
     */
    public static int count(@NotNull Inventory inventory, @NotNull Material material) {
        return count(inventory, new MaterialItemType(material));
    }

    public static int count(@NotNull Inventory inventory, @NotNull ItemType itemType) {
        int amount = 0;
        for (ItemStack itemStack : inventory.getContents()) {
            if (itemStack != null && itemType.is(itemStack)) amount += itemStack.getAmount();
        }
        return amount;
    }

    /**
     * Removes specific material
     *
     * @param inventory inventory for removing
     * @param material  material for removing
     * @param amount    amount to remove
     * @return true if item was removed, false if not enough items
     */
    public static boolean remove(@NotNull Inventory inventory, @NotNull Material material, int amount) {
        return remove(inventory, new MaterialItemType(material), amount);
    }

    /**
     * Removes specific item type
     *
     * @param inventory inventory for removing
     * @param itemType  type of items to remove
     * @param amount    amount to remove
     * @return true if item was removed, false if not enough items
     */
    public static boolean remove(@NotNull Inventory inventory, @NotNull ItemType itemType, int amount) {
        // Checked up front so removal is all-or-nothing. With too few items it returns false and
        // the inventory is untouched.
        if (count(inventory, itemType) < amount) return false;
        ItemStack[] contents = inventory.getContents();
        for (int i = 0; i < contents.length; i++) {
            ItemStack item = contents[i];
            if (item != null && itemType.is(item)) {
                int stackAmount = item.getAmount();
                // A larger stack is reduced; otherwise the whole slot is cleared and the rest is
                // taken from later slots. Example: removing 10 from stacks of 4 and 64 clears the
                // first and leaves 58 in the second.
                if (stackAmount > amount) {
                    item.setAmount(stackAmount - amount);
                    amount = 0;
                } else {
                    contents[i] = null;
                    amount -= stackAmount;
                }
                if (amount == 0) break;
            }
        }
        // Writes the edited array back so the slots set to null take effect.
        inventory.setContents(contents);
        return true;
    }

    public static void giveNaturally(@NotNull Player player, @NotNull ItemStack itemStack) {
        if (itemStack.getType().isAir()) return;
        Inventory inventory = player.getInventory();
        // How much fit is judged by the total item count before and after addItem. What did not
        // fit is dropped.
        int oldTotalItems = count(inventory, i -> true);
        int amount = itemStack.getAmount();
        inventory.addItem(itemStack);
        int totalItems = count(inventory, i -> true);
        if (totalItems - oldTotalItems < amount) {
            ItemStack rest = itemStack.clone();
            rest.setAmount(amount - (totalItems - oldTotalItems));
            Location eye = player.getEyeLocation().add(0, -0.3f, 0);
            player.getWorld().dropItem(eye, rest, item -> {
                // 40 ticks, two seconds at 20 ticks per second, before anyone can pick it up.
                item.setPickupDelay(40);
                item.setThrower(player.getUniqueId());
                item.setVelocity(player.getEyeLocation().getDirection().multiply(.35));
                Random random = new Random();
                // 0.017453292 is pi/180 and turns degrees into radians. 6.2831855 is 2*pi, so angle
                // is random over a full turn, and spread is up to 0.02.
                float pitchSin = MathHelper.sin(eye.getPitch() * 0.017453292F);
                float pitchCos = MathHelper.cos(eye.getPitch() * 0.017453292F);
                float yawSin = MathHelper.sin(eye.getYaw() * 0.017453292F);
                float yawCos = MathHelper.cos(eye.getYaw() * 0.017453292F);
                float angle = random.nextFloat() * 6.2831855F;
                float spread = 0.02F * random.nextFloat();
                Vector v = new Vector();
                // Pushes 0.3 along the horizontal look direction plus the small random spread.
                // Example: at yaw 0 and pitch 0, X is about 0 and Z about 0.3.
                v.setX(-yawSin * pitchCos * 0.3F + Math.cos(angle) * spread);
                // An upward push of 0.1, with a random jitter of up to ±0.1.
                v.setY(-pitchSin * 0.3F + 0.1F + (random.nextFloat() - random.nextFloat()) * 0.1F);
                v.setZ(yawCos * pitchCos * 0.3F + Math.sin(angle) * spread);
                item.setVelocity(v);
            });
        }
    }
}
