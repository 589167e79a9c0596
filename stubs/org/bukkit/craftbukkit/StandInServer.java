// Stand-in for CraftBukkit's server: a Spigot server of one Minecraft version with the plugins named
// at its start. Its runtime class lies in the package of that version's revision (v1_19_R1, ...).
package org.bukkit.craftbukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public abstract class StandInServer implements Server {
    String version;
    final Map<String, Plugin> plugins = new HashMap<>();

    @Override
    public String getBukkitVersion() {
        return version + "-R0.1-SNAPSHOT";
    }

    @Override
    public String getName() {
        return "CraftBukkit";
    }

    @Override
    public String getVersion() {
        return "stand-in (MC: " + version + ")";
    }

    @Override
    public PluginManager getPluginManager() {
        return plugins::get;
    }
}
