/*
 * Checks what the plugin logs at startup and whether NBTAPI is available, with the optional
 * plugins absent and then present. A handler on the "MareLib" logger stores each record as its
 * level followed by its message. The tests compare that list line by line, so the order of the
 * startup messages matters.
 */
package me.brinerel.marelib;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.craftbukkit.Main;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MareLibPluginTest {
    /**
     * Filled by the handler below. JUnit creates one instance per test method, so each test starts
     * with an empty list.
     */
    private final List<String> log = new ArrayList<>();
    private final Handler handler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            log.add(record.getLevel() + " " + record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    /**
     * Attached before each test and detached after it, so a test's handler stops collecting once
     * that test ends.
     */
    @BeforeEach
    void capture() {
        Logger.getLogger("MareLib").addHandler(handler);
    }

    @AfterEach
    void release() {
        Logger.getLogger("MareLib").removeHandler(handler);
    }

    @Test
    void enablesWithoutNBTAPI() throws Exception {
        Main.start("1.19.2");
        assertEquals(List.of("INFO [MareLib] Running on Spigot 1.19.2",
                "WARNING [MareLib] NBTAPI not found, some methods will not work!",
                "INFO [MareLib] Success!"), log);
        // Without NBTAPI the check throws a NullPointerException, the exception that
        // ItemStackBuilder's constructor documents.
        assertThrows(NullPointerException.class, MareLibPlugin::checkNBTAPI);
    }

    @Test
    void enablesWithNBTAPIAndPlaceholderAPI() throws Exception {
        Main.start("1.19.2", "NBTAPI", "PlaceholderAPI");
        assertEquals(List.of("INFO [MareLib] Running on Spigot 1.19.2",
                "INFO [MareLib] PlaceholderAPI found, using placeholders!",
                "INFO [MareLib] Success!"), log);
        assertDoesNotThrow(MareLibPlugin::checkNBTAPI);
    }
}
