package me.brinerel.marelib.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Context {
    private final Map<String, Object> values;

    /**
     * Create a context holding a copy of the given values
     *
     * @param values initial values
     */
    public Context(@NotNull Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    public Context(@NotNull Context context) {
        // Goes through getValues(), which returns a new map, so later set calls on either context
        // never show up in the other.
        this.values = context.getValues();
    }

    public Context() {
        this.values = new HashMap<>();
    }

    @Nullable
    public Object get(@NotNull String key) {
        return values.get(key);
    }

    /**
     * Get value cast to the expected type without checking it
     *
     * @param key  key
     * @param <T>  expected type
     * @return value
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T getIfClass(@NotNull String key) {
        Object value = get(key);
        // Unchecked cast. A wrong type fails with ClassCastException where the caller uses the
        // result, not here. A missing key gives null.
        return (T) value;
    }

    /**
     * Get value if it is of class
     *
     * @param key   key
     * @param clazz needed class
     * @return value if it is instance of clazz
     */
    @Nullable
    public Object getIfClass(@NotNull String key, @NotNull Class<?> clazz) {
        Object obj = get(key);
        // Gives null both when the key is absent and when the value is of another class; the two
        // cases cannot be told apart.
        return clazz.isInstance(obj) ? obj : null;
    }

    public Context set(@NotNull String key, @Nullable Object obj) {
        values.put(key, obj);
        return this;
    }

    public Context setIfEmpty(@NotNull String key, @Nullable Object obj) {
        // Uses containsKey, so a key that was explicitly set to null counts as present and is
        // kept.
        if (!values.containsKey(key)) values.put(key, obj);
        return this;
    }

    public Map<String, Object> getValues() {
        return new HashMap<>(values);
    }

    public Set<Map.Entry<String, Object>> getEntrySet() {
        // A new set, so adding to or removing from it leaves the context unchanged.
        return new HashSet<>(values.entrySet());
    }

    public static Context of(@Nullable CommandSender sender) {
        return new Context().set("sender", sender);
    }
}
