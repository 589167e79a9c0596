package me.brinerel.marelib.text;

import java.util.logging.Level;

import org.jetbrains.annotations.NotNull;

/**
 * Writes to the server log, each line tagged with the logger's name
 */
public class Logger {
    private final String name;
    private final java.util.logging.Logger logger;

    /**
     * Create a logger
     *
     * @param name name every line is tagged with
     */
    public Logger(@NotNull String name) {
        this.name = name;
        this.logger = java.util.logging.Logger.getLogger(name);
    }

    public void info(String message) {
        logger.log(Level.INFO, "[" + name + "] " + message);
    }

    public void warn(String message) {
        logger.log(Level.WARNING, "[" + name + "] " + message);
    }
}
