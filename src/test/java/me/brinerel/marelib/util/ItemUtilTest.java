/*
 * Tests ItemUtil's counting, its all-or-nothing removal, its air checks and giving items to a
 * player, plus how MaterialItemType matches stacks. Counts are taken both by Material and by
 * MaterialItemType, to show that the two agree. Giving is checked first with room in the
 * inventory, then with a full inventory. In the full case, what does not fit must drop as an item
 * entity near the player's eye.
 */
package me.brinerel.marelib.util;

import static org.bukkit.Material.AIR;
import static org.bukkit.Material.DIAMOND;
import static org.bukkit.Material.STONE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.tr7zw.nbtapi.NBTItem;

import java.util.Arrays;
import java.util.List;

import me.brinerel.marelib.item.MaterialItemType;

import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemUtilTest {

    @BeforeAll
    static void start() throws Exception {
        Main.start("1.19.2", "NBTAPI");
    }

    @Test
    void countsAndRemovesAllOrNothing() {
        Inventory inventory = new Inventory(9);
        inventory.setContents(new ItemStack[]{new ItemStack(STONE, 4), new ItemStack(DIAMOND, 3), null, new ItemStack(STONE, 64)});
        // 4 + 64 = 68 stone; the diamonds and the null slot are skipped.
        assertEquals(68, ItemUtil.count(inventory, STONE));
        // Asking for 69 when only 68 exist fails and removes nothing, as the following count of 68
        // shows.
        assertFalse(ItemUtil.remove(inventory, STONE, 69));
        assertEquals(68, ItemUtil.count(inventory, new MaterialItemType(STONE)));
        // Removing 10 takes all 4 from slot 0, leaving it null, then 6 from slot 3, leaving 58.
        // The diamond slot keeps its 3.
        assertTrue(ItemUtil.remove(inventory, new MaterialItemType(STONE), 10));
        ItemStack[] contents = inventory.getContents();
        assertNull(contents[0]);
        assertEquals(3, contents[1].getAmount());
        assertEquals(58, contents[3].getAmount());
        assertTrue(ItemUtil.isAirOrNull(null));
        assertTrue(ItemUtil.isAirOrNull(new ItemStack(AIR)));
        assertFalse(ItemUtil.isAirOrNull(contents[1]));
    }

    @Test
    void givesIntoInventoryWhenItFits() {
        CraftPlayer player = new CraftPlayer();
        ItemUtil.giveNaturally(player, new ItemStack(DIAMOND, 5));
        assertEquals(5, ItemUtil.count(player.getInventory(), DIAMOND));
        assertTrue(player.getWorld().getEntities().isEmpty());
    }

    @Test
    void dropsAtTheEyeWhenInventoryIsFull() {
        CraftPlayer player = new CraftPlayer();
        // All 36 slots hold full stone stacks, so the diamonds have no room.
        ItemStack[] full = new ItemStack[36];
        Arrays.fill(full, new ItemStack(STONE, 64));
        player.getInventory().setContents(full);
        ItemUtil.giveNaturally(player, new ItemStack(DIAMOND, 5));
        List<Entity> entities = player.getWorld().getEntities();
        // One dropped entity is expected, holding all 5 diamonds. It has pickup delay 40, is
        // thrown by the player, and spawns 0.3 below eye height.
        assertEquals(1, entities.size());
        Item item = (Item) entities.get(0);
        assertEquals(DIAMOND, item.getItemStack().getType());
        assertEquals(5, item.getItemStack().getAmount());
        assertEquals(40, item.getPickupDelay());
        assertEquals(player.getUniqueId(), item.getThrower());
        assertEquals(player.getEyeLocation().getY() - 0.3, item.getLocation().getY(), 1e-6);
        // looking along +z at yaw 0 and pitch 0
        assertEquals(0.3, item.getVelocity().getZ(), 0.03);
        // The vertical speed is only loosely bounded: within 0.1 of 0.1.
        assertEquals(0.1, item.getVelocity().getY(), 0.1);

        // The last slot now holds 62 diamonds, so 2 of the 5 fit to make 64. The other 3 drop as a
        // second entity, at index 1.
        full[35] = new ItemStack(DIAMOND, 62);
        player.getInventory().setContents(full);
        ItemUtil.giveNaturally(player, new ItemStack(DIAMOND, 5));
        assertEquals(64, ItemUtil.count(player.getInventory(), DIAMOND));
        assertEquals(3, ((Item) player.getWorld().getEntities().get(1)).getItemStack().getAmount());
    }

    @Test
    void materialItemTypeMatchesOnlyPlainItemsOfItsMaterial() {
        MaterialItemType stone = new MaterialItemType(STONE);
        ItemStack custom = new ItemStack(STONE);
        // The NBT "id" tag marks this stack as custom, so the plain STONE type must not match it.
        new NBTItem(custom).setString("id", "mare:gem");
        assertTrue(stone.is(new ItemStack(STONE)));
        assertFalse(stone.is(new ItemStack(DIAMOND)));
        assertFalse(stone.is(custom));
        // AIR matches AIR as well.
        assertTrue(new MaterialItemType(AIR).is(new ItemStack(AIR)));
    }
}
