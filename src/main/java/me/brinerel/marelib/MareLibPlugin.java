/*
 * Plugin entry point that reports the server environment on enable and offers a dependency guard
 * for NBTAPI. onEnable only logs: it warns when VersionUtil finds no known core or no Spigot, or
 * when NBTAPI is absent, and notes when PlaceholderAPI is present, but never disables the plugin.
 */
package me.brinerel.marelib;

import me.brinerel.marelib.text.Logger;
import me.brinerel.marelib.util.VersionUtil;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin instance
 */
public class MareLibPlugin extends JavaPlugin {
    /**
     * One shared Logger with the "MareLib" name; being static, it is usable from checkNBTAPI and
     * other classes without a plugin instance.
     */
    public static final Logger logger = new Logger("MareLib");

    @Override
    public void onEnable() {
        logger.info("Running on " + VersionUtil.CORE_NAME + " " + VersionUtil.VERSION);
        if (VersionUtil.CORE == null) {
            logger.warn("Unknown server core, some methods may not work!");
        }
        if (!VersionUtil.SPIGOT) {
            logger.warn("Spigot not found, some methods will not work!");
        }
        // Looked up by plugin name, so NBTAPI counts as present once loaded, whether or not it is
        // enabled yet.
        if (Bukkit.getServer().getPluginManager().getPlugin("NBTAPI") == null) {
            logger.warn("NBTAPI not found, some methods will not work!");
        }
        if (Bukkit.getServer().getPluginManager().getPlugin("PlaceholderAPI") != null) {
            logger.info("PlaceholderAPI found, using placeholders!");
        }
        logger.info("Success!");
    }

    /**
     * Unlike onEnable, which only warns, this throws a NullPointerException with an install hint
     * when NBTAPI is not loaded, so callers can stop before running NBTAPI-backed code.
     */
    public static void checkNBTAPI() {
        if (Bukkit.getServer().getPluginManager().getPlugin("NBTAPI") == null) {
            throw new NullPointerException("Missing dependency plugin: NBTAPI. Please download and install these plugins.");
        }
    }
}
