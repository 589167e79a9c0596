// Stand-in for the server's MathHelper.
package net.minecraft.util;

public final class MathHelper {
    private MathHelper() {}

    /**
     * Exact Math.sin here; the server's MathHelper reads a lookup table.
     */
    public static float sin(float value) {
        return (float) Math.sin(value);
    }

    public static float cos(float value) {
        return (float) Math.cos(value);
    }
}
