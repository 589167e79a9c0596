/*
 * Reads the server's Bukkit version and implementation name once, when the class initializes, and
 * keeps them as constants. The version string is split into numbers; a missing third part becomes
 * revision 0. Spigot support is detected by probing for a Spigot-only nested class. The comparison
 * helpers check only MINOR and REVISION, never MAJOR.
 */
package me.brinerel.marelib.util;

import com.google.common.collect.Maps;

import java.util.Map;

import org.bukkit.Bukkit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VersionUtil {
    /**
     * Examples: 1.18.2, 1.16
     */
    public static final String VERSION;

    public static final int MAJOR;

    /**
     * For 1.18.1 it's 18
     */
    public static final int MINOR;

    public static final int REVISION;
    public static final Core CORE;
    public static final String CORE_NAME;
    public static final String CORE_VERSION;
    public static final String CRAFT_BUKKIT;
    public static final boolean SPIGOT;

    static {
        // Keeps the text before the first dash, so "1.18.2-R0.1-SNAPSHOT" becomes "1.18.2".
        VERSION = Bukkit.getServer().getBukkitVersion().split("-")[0];
        String[] ver = VERSION.split("\\.");
        int rev;
        try {
            // For "1.16" there is no third element, so the index exception is caught and the
            // revision becomes 0.
            rev = Integer.parseInt(ver[2]);
        } catch (Exception ignore) {
            rev = 0;
        }
        MAJOR = Integer.parseInt(ver[0]);
        MINOR = Integer.parseInt(ver[1]);
        REVISION = rev;
        boolean spigot;
        String name = Bukkit.getServer().getName();
        try {
            Class.forName("org.bukkit.command.CommandSender$Spigot");
            spigot = true;
            // A server that reports itself as CraftBukkit but has the Spigot API is renamed to
            // Spigot, so CORE resolves to SPIGOT.
            if (name.equalsIgnoreCase("CraftBukkit")) {
                name = "Spigot";
            }
        } catch (ClassNotFoundException e) {
            spigot = false;
        }
        // Names not in the enum give null, while CORE_NAME still holds the raw name.
        CORE = Core.getCore(name);
        CORE_NAME = name;
        CORE_VERSION = Bukkit.getServer().getVersion();
        // Takes the fourth dot-separated part of the server implementation's package name.
        CRAFT_BUKKIT = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
        SPIGOT = spigot;

        System.out.println(VERSION);
        System.out.println(MAJOR);
        System.out.println(MINOR);
        System.out.println(REVISION);
        System.out.println(CORE == null ? "null" : CORE.getName());
        System.out.println(CORE_NAME);
        System.out.println(CORE_VERSION);
        System.out.println(CRAFT_BUKKIT);
        System.out.println(SPIGOT);
    }

    public enum Core {
        CRAFTBUKKIT("CraftBukkit"),
        SPIGOT("Spigot"),
        PAPER("Paper"),
        PURPUR("Purpur");

        private static final Map<String, Core> BY_NAME = Maps.newHashMap();

        private final String name;

        Core(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Nullable
        public static Core getCore(@NotNull String name) {
            return BY_NAME.get(name);
        }

        static {
            // The lookup map is filled after the constants exist and matches names
            // case-sensitively.
            for (Core core : values()) {
                BY_NAME.put(core.getName(), core);
            }
        }
    }

    private VersionUtil() {}

    public static boolean isNewerOrVersion(int minorVersion) {
        return isNewerOrVersion(minorVersion, 0);
    }

    /**
     * On 1.18.1, isNewerOrVersion(18, 2) is false, while isNewerOrVersion(17) and
     * isNewerOrVersion(18, 1) are true.
     */
    public static boolean isNewerOrVersion(int minorVersion, int revision) {
        return MINOR > minorVersion || (MINOR == minorVersion && REVISION >= revision);
    }

    public static boolean isVersion(long minorVersion, int revision) {
        return MINOR == minorVersion && REVISION == revision;
    }
}
