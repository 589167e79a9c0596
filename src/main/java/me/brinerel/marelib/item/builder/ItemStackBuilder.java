package me.brinerel.marelib.item.builder;

import com.google.common.collect.Multimap;

import de.tr7zw.nbtapi.NBTItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import me.brinerel.marelib.MareLibPlugin;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builder for item stacks. Every setter changes the item held by {@link #nbt} and returns this
 * builder; {@link #build()} gives the finished item.
 */
public class ItemStackBuilder {
    /**
     * NBT view of the item being built; its getItem() is that item.
     */
    protected final NBTItem nbt;

    /**
     * Build on an item, which is changed in place
     *
     * @param item item to start from
     * @throws NullPointerException when NBTAPI is missing
     */
    public ItemStackBuilder(ItemStack item) {
        MareLibPlugin.checkNBTAPI();
        this.nbt = new NBTItem(item);
    }

    /**
     * Reads the meta, lets the edit change it and writes it back, since getItemMeta gives a copy.
     */
    private ItemStackBuilder editMeta(Consumer<ItemMeta> edit) {
        ItemStack item = nbt.getItem();
        ItemMeta itemMeta = item.getItemMeta();
        edit.accept(itemMeta);
        item.setItemMeta(itemMeta);
        return this;
    }

    private int getLoreSize() {
        List<String> lore = nbt.getItem().getItemMeta().getLore();
        return lore == null ? 0 : lore.size();
    }

    public ItemStackBuilder setType(Material type) {
        nbt.getItem().setType(type);
        return this;
    }

    public ItemStackBuilder setAmount(int amount) {
        nbt.getItem().setAmount(amount);
        return this;
    }

    /**
     * Marks the item as a custom one: the key is stored as its NBT tag "id", which
     * MaterialItemType reads.
     */
    public ItemStackBuilder setId(NamespacedKey id) {
        nbt.setString("id", id.toString());
        return this;
    }

    public ItemStackBuilder setCustomModelData(Integer cmd) {
        return editMeta(itemMeta -> itemMeta.setCustomModelData(cmd));
    }

    public ItemStackBuilder setDisplayName(@Nullable String displayName) {
        return editMeta(itemMeta -> itemMeta.setDisplayName(displayName));
    }

    public ItemStackBuilder setDisplayName(BaseComponent... displayName) {
        return editMeta(itemMeta -> itemMeta.setDisplayNameComponent(displayName));
    }

    public ItemStackBuilder setLore(String... lore) {
        return editMeta(itemMeta -> itemMeta.setLore(Arrays.asList(lore)));
    }

    /**
     * Each component becomes a line of its own.
     */
    public ItemStackBuilder setLore(BaseComponent... lore) {
        List<BaseComponent[]> lines = new ArrayList<>();
        for (BaseComponent line : lore) {
            lines.add(new BaseComponent[]{line});
        }
        return editMeta(itemMeta -> itemMeta.setLoreComponents(lines));
    }

    /**
     * Insert a line of lore
     *
     * @param index where the line goes, 0 for the top
     * @param line  text of the line
     */
    public ItemStackBuilder addLore(int index, @NotNull String line) {
        return editMeta(itemMeta -> {
            List<String> lore = itemMeta.getLore();
            if (lore == null) lore = new ArrayList<>();
            lore.add(index, line);
            itemMeta.setLore(lore);
        });
    }

    public ItemStackBuilder addLore(@NotNull String line) {
        return addLore(getLoreSize(), line);
    }

    /**
     * Insert a line of lore
     *
     * @param index where the line goes, 0 for the top
     * @param line  components that make the line
     */
    public ItemStackBuilder addLore(int index, BaseComponent... line) {
        return editMeta(itemMeta -> {
            List<BaseComponent[]> lore = itemMeta.getLoreComponents();
            if (lore == null) lore = new ArrayList<>();
            lore.add(index, line);
            itemMeta.setLoreComponents(lore);
        });
    }

    public ItemStackBuilder addLore(BaseComponent... line) {
        return addLore(getLoreSize(), line);
    }

    public ItemStackBuilder addEnchant(@NotNull Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        return editMeta(itemMeta -> itemMeta.addEnchant(enchantment, level, ignoreLevelRestriction));
    }

    public ItemStackBuilder removeEnchant(@NotNull Enchantment enchantment) {
        return editMeta(itemMeta -> itemMeta.removeEnchant(enchantment));
    }

    public ItemStackBuilder addFlags(@NotNull ItemFlag... flags) {
        return editMeta(itemMeta -> itemMeta.addItemFlags(flags));
    }

    public ItemStackBuilder removeFlags(@NotNull ItemFlag... flags) {
        return editMeta(itemMeta -> itemMeta.removeItemFlags(flags));
    }

    public ItemStackBuilder setUnbreakable(boolean unbreakable) {
        return editMeta(itemMeta -> itemMeta.setUnbreakable(unbreakable));
    }

    public ItemStackBuilder addAttributeModifier(@NotNull Attribute attribute, @NotNull AttributeModifier modifier) {
        return editMeta(itemMeta -> itemMeta.addAttributeModifier(attribute, modifier));
    }

    public ItemStackBuilder setAttributeModifiers(@Nullable Multimap<Attribute, AttributeModifier> multimap) {
        return editMeta(itemMeta -> itemMeta.setAttributeModifiers(multimap));
    }

    public ItemStackBuilder removeAttributeModifier(@NotNull Attribute attribute) {
        return editMeta(itemMeta -> itemMeta.removeAttributeModifier(attribute));
    }

    public ItemStackBuilder removeAttributeModifier(@NotNull EquipmentSlot equipmentSlot) {
        return editMeta(itemMeta -> itemMeta.removeAttributeModifier(equipmentSlot));
    }

    public ItemStackBuilder removeAttributeModifier(@NotNull Attribute attribute, @NotNull AttributeModifier modifier) {
        return editMeta(itemMeta -> itemMeta.removeAttributeModifier(attribute, modifier));
    }

    /**
     * Get the finished item
     *
     * @return a copy of the item built so far
     */
    public ItemStack build() {
        return nbt.getItem().clone();
    }
}
