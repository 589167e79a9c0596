/*
 * Checks Context's typed reads, its set-if-empty rule, and that copies and returned views do not
 * change the original.
 */
package me.brinerel.marelib.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Map;

import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ContextTest {

    @Test
    void getsAndSetsValues() {
        Context context = new Context().set("a", 1).set("none", null);
        // The one-argument overload takes its type from the variable it is assigned to.
        Integer a = context.getIfClass("a");
        assertEquals(1, a);
        assertEquals(1, context.getIfClass("a", Integer.class));
        assertNull(context.getIfClass("a", String.class));
        // A key set to null counts as present, so setIfEmpty leaves "a" at 1 and "none" at null,
        // and fills only the absent "b".
        context.setIfEmpty("a", 2).setIfEmpty("none", 3).setIfEmpty("b", 4);
        assertEquals(1, context.get("a"));
        assertEquals(4, context.get("b"));
        assertNull(context.get("none"));
    }

    @Test
    void copiesLeaveContextUnchanged() {
        Context context = new Context(Map.of("a", 1));
        // Changes made through a copy, through getValues() or through getEntrySet() must not reach
        // the original, which keeps {a=1}.
        new Context(context).set("a", 2);
        context.getValues().put("a", 3);
        context.getEntrySet().clear();
        assertEquals(Map.of("a", 1), context.getValues());
        Player player = new CraftPlayer();
        // Context.of stores the player under the key "sender".
        assertSame(player, Context.of(player).get("sender"));
    }
}
