// Stand-in for the Bukkit API's ItemMeta with Spigot's component members. Name and lore lines are
// kept as chat JSON, so text and components share them; a text reads back as it was set.
package org.bukkit.inventory.meta;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;
    private Integer customModelData;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private boolean unbreakable;
    private Multimap<Attribute, AttributeModifier> modifiers = LinkedHashMultimap.create();

    private static String json(String text) {
        return ComponentSerializer.toString(new TextComponent(text));
    }

    private static String text(String json) {
        return BaseComponent.toPlainText(ComponentSerializer.parse(json));
    }

    /**
     * Plain text: colours from a component name are dropped, whereas Spigot gives them back as
     * legacy colour codes.
     */
    public String getDisplayName() {
        return displayName == null ? null : text(displayName);
    }

    public void setDisplayName(String name) {
        displayName = name == null ? null : json(name);
    }

    public BaseComponent[] getDisplayNameComponent() {
        return displayName == null ? null : ComponentSerializer.parse(displayName);
    }

    public void setDisplayNameComponent(BaseComponent[] component) {
        displayName = component == null ? null : ComponentSerializer.toString(component);
    }

    /**
     * @return the lore lines as text, or null when there is no lore
     */
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore.stream().map(ItemMeta::text).toList());
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore.stream().map(ItemMeta::json).toList());
    }

    public List<BaseComponent[]> getLoreComponents() {
        return lore == null ? null : new ArrayList<>(lore.stream().map(ComponentSerializer::parse).toList());
    }

    public void setLoreComponents(List<BaseComponent[]> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore.stream().map(ComponentSerializer::toString).toList());
    }

    /**
     * Null when unset in this stub; Bukkit's returns an int and throws when no value is set.
     */
    public Integer getCustomModelData() {
        return customModelData;
    }

    public void setCustomModelData(Integer data) {
        customModelData = data;
    }

    public Map<Enchantment, Integer> getEnchants() {
        return new LinkedHashMap<>(enchants);
    }

    /**
     * The ignoreLevelRestriction argument is ignored and any level is stored; Bukkit refuses a
     * level outside the enchantment's range unless it is true.
     */
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        return !Objects.equals(enchants.put(ench, level), level);
    }

    public boolean removeEnchant(Enchantment ench) {
        return enchants.remove(ench) != null;
    }

    public Set<ItemFlag> getItemFlags() {
        return EnumSet.copyOf(flags);
    }

    public void addItemFlags(ItemFlag... itemFlags) {
        flags.addAll(List.of(itemFlags));
    }

    public void removeItemFlags(ItemFlag... itemFlags) {
        flags.removeAll(List.of(itemFlags));
    }

    public boolean isUnbreakable() {
        return unbreakable;
    }

    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers() {
        return LinkedHashMultimap.create(modifiers);
    }

    public boolean addAttributeModifier(Attribute attribute, AttributeModifier modifier) {
        return modifiers.put(attribute, modifier);
    }

    public void setAttributeModifiers(Multimap<Attribute, AttributeModifier> attributeModifiers) {
        modifiers = attributeModifiers == null ? LinkedHashMultimap.create() : LinkedHashMultimap.create(attributeModifiers);
    }

    public boolean removeAttributeModifier(Attribute attribute) {
        return !modifiers.removeAll(attribute).isEmpty();
    }

    public boolean removeAttributeModifier(EquipmentSlot slot) {
        return modifiers.entries().removeIf(entry -> entry.getValue().getSlot() == slot);
    }

    public boolean removeAttributeModifier(Attribute attribute, AttributeModifier modifier) {
        return modifiers.remove(attribute, modifier);
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta clone = (ItemMeta) super.clone();
            clone.lore = lore == null ? null : new ArrayList<>(lore);
            clone.enchants = new LinkedHashMap<>(enchants);
            clone.flags = EnumSet.copyOf(flags);
            clone.modifiers = LinkedHashMultimap.create(modifiers);
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemMeta meta && getClass() == meta.getClass() && Objects.equals(displayName, meta.displayName)
                && Objects.equals(lore, meta.lore) && Objects.equals(customModelData, meta.customModelData)
                && enchants.equals(meta.enchants) && flags.equals(meta.flags) && unbreakable == meta.unbreakable
                && modifiers.equals(meta.modifiers);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, customModelData, enchants, flags, unbreakable, modifiers);
    }
}
