// Stand-in for the Bukkit API's AttributeModifier: an amount added to an attribute while the item is in a slot.
package org.bukkit.attribute;

import org.bukkit.inventory.EquipmentSlot;

public class AttributeModifier {
    private final String name;
    private final double amount;
    private final EquipmentSlot slot;

    public AttributeModifier(String name, double amount, EquipmentSlot slot) {
        this.name = name;
        this.amount = amount;
        this.slot = slot;
    }

    public EquipmentSlot getSlot() {
        return slot;
    }
}
