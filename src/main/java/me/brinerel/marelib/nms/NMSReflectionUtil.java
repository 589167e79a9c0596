package me.brinerel.marelib.nms;

import java.lang.reflect.Method;

import org.bukkit.block.Container;
import org.bukkit.entity.Entity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reaches the server objects behind Bukkit ones, whose classes differ between server builds.
 */
public class NMSReflectionUtil {
    private NMSReflectionUtil() {}

    /**
     * Get the server entity behind an entity
     *
     * @param entity entity
     * @return what its getHandle() gives, or null when it has no such method
     */
    @Nullable
    public static Object getHandle(@NotNull Entity entity) {
        return invoke(entity, "getHandle");
    }

    /**
     * Get the tile entity behind a container
     *
     * @param container container block
     * @return what its getSnapshot() gives, or null when it has no such method
     */
    @Nullable
    public static Object getSnapshot(@NotNull Container container) {
        return invoke(container, "getSnapshot");
    }

    /**
     * Calls the object's method of that name with no parameters. It may be declared on a
     * superclass and need not be public.
     */
    @Nullable
    private static Object invoke(@NotNull Object object, @NotNull String name) {
        for (Class<?> clazz = object.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Method method = clazz.getDeclaredMethod(name);
                method.setAccessible(true);
                return method.invoke(object);
            } catch (NoSuchMethodException ignore) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot call " + name + " on " + object.getClass().getName(), e);
            }
        }
        return null;
    }
}
