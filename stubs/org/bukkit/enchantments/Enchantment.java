// Stand-in for the Bukkit API's Enchantment: a few enchantments.
package org.bukkit.enchantments;

public enum Enchantment {
    DAMAGE_ALL, DURABILITY
}
