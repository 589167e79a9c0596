// Stand-in for the Bukkit API's Attribute: a few attributes.
package org.bukkit.attribute;

public enum Attribute {
    GENERIC_ATTACK_DAMAGE, GENERIC_MAX_HEALTH
}
