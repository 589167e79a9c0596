// Stand-in for the Bukkit API's World: keeps the items dropped into it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    private final List<Entity> entities = new ArrayList<>();

    public Item dropItem(Location location, ItemStack item, Consumer<Item> function) {
        Item drop = new Item(location.clone(), item.clone());
        function.accept(drop);
        entities.add(drop);
        return drop;
    }

    /**
     * Lists only items dropped here, not players as Bukkit does.
     */
    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }
}
