package me.brinerel.marelib.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.craftbukkit.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VersionUtilTest {

    @BeforeAll
    static void start() throws Exception {
        // Registers NBTAPI as a plugin and sets Bukkit's server before any test reads VersionUtil;
        // for 1.19.2 Main picks the v1_19_R1 CraftServer class, which is the revision the test
        // expects.
        Main.start("1.19.2", "NBTAPI");
    }

    @Test
    void readsTheServerVersion() {
        assertEquals("1.19.2", VersionUtil.VERSION);
        assertEquals(1, VersionUtil.MAJOR);
        assertEquals(19, VersionUtil.MINOR);
        assertEquals(2, VersionUtil.REVISION);
        assertEquals(VersionUtil.Core.SPIGOT, VersionUtil.CORE);
        assertEquals("v1_19_R1", VersionUtil.CRAFT_BUKKIT);
        assertTrue(VersionUtil.SPIGOT);
        assertTrue(VersionUtil.isNewerOrVersion(19));
        // True even though revision 5 is above 2, because minor 19 already exceeds 18.
        assertTrue(VersionUtil.isNewerOrVersion(18, 5));
        assertTrue(VersionUtil.isNewerOrVersion(19, 2));
        // 19.3 lies past the running 19.2, so this must be false.
        assertFalse(VersionUtil.isNewerOrVersion(19, 3));
        assertFalse(VersionUtil.isNewerOrVersion(20));
        assertTrue(VersionUtil.isVersion(19, 2));
        assertFalse(VersionUtil.isVersion(19, 1));
    }
}
