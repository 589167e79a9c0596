// Stand-in for the Bukkit API's Server: the members the library reads.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {
    String getBukkitVersion();

    String getName();

    String getVersion();

    PluginManager getPluginManager();
}
