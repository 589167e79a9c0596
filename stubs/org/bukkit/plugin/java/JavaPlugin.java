// Stand-in for the Bukkit API's JavaPlugin, the class a plugin's main class extends.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    @Override
    public void onEnable() {
    }
}
