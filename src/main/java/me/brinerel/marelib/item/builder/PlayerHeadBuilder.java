/*
 * Builds player-head stacks on top of ItemStackBuilder and sets their skin. A texture can come
 * from a URL, which is wrapped in a textures JSON string and base64-encoded; from a base64 string;
 * or from a ready GameProfile. Each path ends in setHeadProfile, which writes the profile into the
 * skull meta's private "profile" field by reflection. The remaining overrides only narrow return
 * types so chained calls keep head methods available.
 */
package me.brinerel.marelib.item.builder;

import com.google.common.collect.Multimap;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.Base64;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;

import org.apache.logging.log4j.core.util.ReflectionUtil;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlayerHeadBuilder extends ItemStackBuilder {

    public PlayerHeadBuilder(ItemStack item) {
        super(item);
        // Java requires super(item) to run first, so the parent already holds the stack when a
        // non-head type is rejected here.
        if (item.getType() != Material.PLAYER_HEAD) {
            throw new IllegalArgumentException("Provided item stack is not a PLAYER_HEAD");
        }
    }

    public PlayerHeadBuilder() {
        super(new ItemStack(Material.PLAYER_HEAD));
    }

    public PlayerHeadBuilder setHeadProfile(GameProfile profile) {
        try {
            ItemStack item = nbt.getItem();
            SkullMeta itemMeta = (SkullMeta) item.getItemMeta();
            assert itemMeta != null;
            // getDeclaredField looks only at the runtime SkullMeta implementation class, not its
            // superclasses; if that class has no field named "profile", the exception is caught,
            // printed, and the item is left unchanged.
            Field profileField = itemMeta.getClass().getDeclaredField("profile");
            ReflectionUtil.setFieldValue(profileField, itemMeta, profile);
            // The edited meta has to be written back with setItemMeta, or the new profile never
            // reaches the stack.
            item.setItemMeta(itemMeta);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public PlayerHeadBuilder setHeadUrl(String url) {
        return setHeadUrl(url, null);
    }

    public PlayerHeadBuilder setHeadUrl(String url, String signature) {
        // For url U the string {textures:{SKIN:{url:"U"}}} is encoded with getBytes using the
        // platform default charset, then base64-encoded and passed on as the texture.
        return setHeadBase64(new String(Base64.getEncoder().encode(String.format("{textures:{SKIN:{url:\"%s\"}}}", url).getBytes())), signature);
    }

    public PlayerHeadBuilder setHeadBase64(String texture) {
        return setHeadBase64(texture, null);
    }

    public PlayerHeadBuilder setHeadBase64(String texture, String signature) {
        // Each call makes a fresh random UUID under the fixed name "Player", so two heads with the
        // same texture still get different profile ids.
        UUID uniqueId = UUID.randomUUID();
        GameProfile profile = new GameProfile(uniqueId, "Player");
        // Signature stays null when one of the unsigned overloads is used.
        profile.getProperties().put("textures", new Property("textures", texture, signature));
        return setHeadProfile(profile);
    }

    // Override methods for chain (return PlayerHeadBuilder)

    @Override
    public PlayerHeadBuilder setType(Material type) {
        // The cast succeeds only if the parent returns this builder; the type can also be changed
        // here away from PLAYER_HEAD, which the constructor check does not cover afterwards.
        return (PlayerHeadBuilder) super.setType(type);
    }

    @Override
    public PlayerHeadBuilder setAmount(int amount) {
        return (PlayerHeadBuilder) super.setAmount(amount);
    }

    @Override
    public PlayerHeadBuilder setId(NamespacedKey id) {
        return (PlayerHeadBuilder) super.setId(id);
    }

    @Override
    public PlayerHeadBuilder setCustomModelData(Integer cmd) {
        return (PlayerHeadBuilder) super.setCustomModelData(cmd);
    }

    @Override
    public PlayerHeadBuilder setDisplayName(@Nullable String displayName) {
        return (PlayerHeadBuilder) super.setDisplayName(displayName);
    }

    @Override
    public PlayerHeadBuilder setDisplayName(BaseComponent... displayName) {
        return (PlayerHeadBuilder) super.setDisplayName(displayName);
    }

    @Override
    public PlayerHeadBuilder setLore(String... lore) {
        return (PlayerHeadBuilder) super.setLore(lore);
    }

    @Override
    public PlayerHeadBuilder setLore(BaseComponent... lore) {
        return (PlayerHeadBuilder) super.setLore(lore);
    }

    @Override
    public PlayerHeadBuilder addLore(int index, @NotNull String line) {
        return (PlayerHeadBuilder) super.addLore(index, line);
    }

    @Override
    public PlayerHeadBuilder addLore(@NotNull String line) {
        return (PlayerHeadBuilder) super.addLore(line);
    }

    @Override
    public PlayerHeadBuilder addLore(int index, BaseComponent... line) {
        return (PlayerHeadBuilder) super.addLore(index, line);
    }

    @Override
    public PlayerHeadBuilder addLore(BaseComponent... line) {
        return (PlayerHeadBuilder) super.addLore(line);
    }

    @Override
    public PlayerHeadBuilder addEnchant(@NotNull Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        return (PlayerHeadBuilder) super.addEnchant(enchantment, level, ignoreLevelRestriction);
    }

    @Override
    public PlayerHeadBuilder removeEnchant(@NotNull Enchantment enchantment) {
        return (PlayerHeadBuilder) super.removeEnchant(enchantment);
    }

    @Override
    public PlayerHeadBuilder addFlags(@NotNull ItemFlag... flags) {
        return (PlayerHeadBuilder) super.addFlags(flags);
    }

    @Override
    public PlayerHeadBuilder removeFlags(@NotNull ItemFlag... flags) {
        return (PlayerHeadBuilder) super.removeFlags(flags);
    }

    @Override
    public PlayerHeadBuilder setUnbreakable(boolean unbreakable) {
        return (PlayerHeadBuilder) super.setUnbreakable(unbreakable);
    }

    @Override
    public PlayerHeadBuilder addAttributeModifier(@NotNull Attribute attribute, @NotNull AttributeModifier modifier) {
        return (PlayerHeadBuilder) super.addAttributeModifier(attribute, modifier);
    }

    @Override
    public PlayerHeadBuilder setAttributeModifiers(@Nullable Multimap<Attribute, AttributeModifier> multimap) {
        // Passes a null multimap through to the parent unchanged.
        return (PlayerHeadBuilder) super.setAttributeModifiers(multimap);
    }

    @Override
    public PlayerHeadBuilder removeAttributeModifier(@NotNull Attribute attribute) {
        return (PlayerHeadBuilder) super.removeAttributeModifier(attribute);
    }

    @Override
    public PlayerHeadBuilder removeAttributeModifier(@NotNull EquipmentSlot equipmentSlot) {
        return (PlayerHeadBuilder) super.removeAttributeModifier(equipmentSlot);
    }

    @Override
    public PlayerHeadBuilder removeAttributeModifier(@NotNull Attribute attribute, @NotNull AttributeModifier modifier) {
        // Like the other overrides, this adds no behaviour of its own beyond the narrowed return
        // type.
        return (PlayerHeadBuilder) super.removeAttributeModifier(attribute, modifier);
    }

}
