// Stand-in for the Bukkit API's Container: a block that holds items, such as a chest.
package org.bukkit.block;

public interface Container {
}
