package me.brinerel.marelib.text;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

/**
 * Text helpers
 */
public class TextUtils {
    private TextUtils() {}

    /**
     * Convert components to one JSON string
     *
     * @param components components
     * @return JSON of the components
     */
    public static String toJSON(BaseComponent... components) {
        return ComponentSerializer.toString(components);
    }
}
