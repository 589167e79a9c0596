/*
 * Builds items through ItemStackBuilder and PlayerHeadBuilder and reads the results back through
 * ItemMeta. One long chain calls every setter, and each call acts on what the earlier calls left,
 * so the expected values come from replaying the chain in order. Also checks that a custom id
 * keeps an item out of the count for its plain material. Head textures are read from SkullMeta's
 * private profile field.
 */
package me.brinerel.marelib.item.builder;

import static org.bukkit.Material.DIAMOND;
import static org.bukkit.Material.PLAYER_HEAD;
import static org.bukkit.Material.STONE;
import static org.bukkit.attribute.Attribute.GENERIC_ATTACK_DAMAGE;
import static org.bukkit.attribute.Attribute.GENERIC_MAX_HEALTH;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.ImmutableSetMultimap;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.brinerel.marelib.util.ItemUtil;

import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.NamespacedKey;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.craftbukkit.Main;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemStackBuilderTest {

    @BeforeAll
    static void start() throws Exception {
        Main.start("1.19.2", "NBTAPI");
    }

    @Test
    void buildsItemFromChainedSetters() {
        AttributeModifier hand = new AttributeModifier("hand", 2, EquipmentSlot.HAND);
        AttributeModifier head = new AttributeModifier("head", 1, EquipmentSlot.HEAD);
        AttributeModifier health = new AttributeModifier("health", 4, EquipmentSlot.HAND);
        // The item starts as STONE; setType replaces that, so only DIAMOND is left at the end.
        ItemStack item = new ItemStackBuilder(new ItemStack(STONE))
                .setType(DIAMOND).setAmount(3).setDisplayName("Gem").setCustomModelData(7)
                .setLore("b", "d").addLore(0, "a").addLore(2, new TextComponent("c")).addLore("e").addLore(new TextComponent("f"))
                .addEnchant(Enchantment.DURABILITY, 3, true).addEnchant(Enchantment.DAMAGE_ALL, 1, false).removeEnchant(Enchantment.DAMAGE_ALL)
                .addFlags(ItemFlag.HIDE_ENCHANTS, ItemFlag.HIDE_ATTRIBUTES).removeFlags(ItemFlag.HIDE_ATTRIBUTES).setUnbreakable(true)
                .setAttributeModifiers(ImmutableMultimap.of(GENERIC_ATTACK_DAMAGE, head, GENERIC_MAX_HEALTH, health))
                .addAttributeModifier(GENERIC_ATTACK_DAMAGE, hand).removeAttributeModifier(EquipmentSlot.HEAD)
                .removeAttributeModifier(GENERIC_MAX_HEALTH).addAttributeModifier(GENERIC_MAX_HEALTH, health)
                .removeAttributeModifier(GENERIC_MAX_HEALTH, health)
                .build();
        ItemMeta meta = item.getItemMeta();
        assertEquals(DIAMOND, item.getType());
        assertEquals(3, item.getAmount());
        assertEquals("Gem", meta.getDisplayName());
        assertEquals(7, meta.getCustomModelData());
        // Lore trace: setLore gives [b, d]; addLore(0, "a") gives [a, b, d]; addLore(2, c) inserts
        // before d, giving [a, b, c, d]; addLore("e") appends at size 4; the component addLore
        // appends f, for six lines.
        assertEquals(List.of("a", "b", "c", "d", "e", "f"), meta.getLore());
        // DAMAGE_ALL is added and then removed, so only DURABILITY remains, at level 3.
        assertEquals(Map.of(Enchantment.DURABILITY, 3), meta.getEnchants());
        // Both flags are added and HIDE_ATTRIBUTES is then removed.
        assertEquals(Set.of(ItemFlag.HIDE_ENCHANTS), meta.getItemFlags());
        assertTrue(meta.isUnbreakable());
        // setAttributeModifiers replaces everything with damage:head and health:health. Adding
        // damage:hand makes three. Removing the HEAD slot drops head, and removing MAX_HEALTH
        // drops health. Health is added back and then removed by exact modifier, leaving only
        // damage:hand.
        assertEquals(ImmutableSetMultimap.of(GENERIC_ATTACK_DAMAGE, hand), meta.getAttributeModifiers());

        // With the component overloads, each lore component becomes its own line, and the text
        // reads back through the plain getters.
        ItemMeta components = new ItemStackBuilder(new ItemStack(STONE))
                .setDisplayName(new TextComponent("Gem")).setLore(new TextComponent("x"), new TextComponent("y")).build().getItemMeta();
        assertEquals("Gem", components.getDisplayName());
        assertEquals(List.of("x", "y"), components.getLore());
    }

    @Test
    void customIdIsNotCountedAsPlainMaterial() {
        Inventory inventory = new Inventory(9);
        // A custom-id stack of 2 and a plain stack of 5 go into one inventory; only the plain 5
        // are counted as STONE.
        inventory.addItem(new ItemStackBuilder(new ItemStack(STONE)).setId(new NamespacedKey("mare", "gem")).setAmount(2).build(), new ItemStack(STONE, 5));
        assertEquals(5, ItemUtil.count(inventory, STONE));
    }

    @Test
    void buildsPlayerHeadsFromTextures() throws Exception {
        ItemStack head = new PlayerHeadBuilder().setAmount(2).setHeadUrl("https://textures.test/skin").build();
        // The expected property value is this JSON, encoded as UTF-8 and then Base64, holding the
        // URL given to setHeadUrl. Its signature is null.
        String json = "{textures:{SKIN:{url:\"https://textures.test/skin\"}}}";
        assertEquals(PLAYER_HEAD, head.getType());
        assertEquals(2, head.getAmount());
        assertEquals(new Property("textures", Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)), null), textures(head));
        // The second argument of setHeadBase64 comes back as the property's signature.
        assertEquals("sig", textures(new PlayerHeadBuilder().setHeadBase64("dGV4dHVyZQ==", "sig").build()).signature());
        // Starting a PlayerHeadBuilder from a STONE item is refused.
        assertThrows(IllegalArgumentException.class, () -> new PlayerHeadBuilder(new ItemStack(STONE)));
    }

    /**
     * Reads SkullMeta's private "profile" field by reflection and returns the first "textures"
     * property. iterator().next() throws NoSuchElementException when there is none.
     */
    private static Property textures(ItemStack head) throws ReflectiveOperationException {
        Field field = SkullMeta.class.getDeclaredField("profile");
        field.setAccessible(true);
        GameProfile profile = (GameProfile) field.get(head.getItemMeta());
        return profile.getProperties().get("textures").iterator().next();
    }
}
