// Stand-in for the Bukkit API's PluginManager: finds the plugins present by name.
package org.bukkit.plugin;

public interface PluginManager {
    /**
     * @return the plugin, or null when it is not present
     */
    Plugin getPlugin(String name);
}
