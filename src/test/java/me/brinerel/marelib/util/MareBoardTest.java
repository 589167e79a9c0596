/*
 * Tests MareBoard's sidebar rows on one Scoreboard shared by two boards. Each row N is a team
 * named "N:<objective name>" with a single entry, and the rows are ordered by that entry's score.
 * The helper reads that score back to tell how many rows are shown. The second board shows that
 * lines and unregistering stay separate for each board.
 */
package me.brinerel.marelib.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.craftbukkit.Main;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MareBoardTest {
    /**
     * Both boards share this scoreboard, so their teams and objectives must not clash.
     */
    private final Scoreboard scoreboard = new Scoreboard();
    private final MareBoard board = new MareBoard(scoreboard, "Title");
    private final MareBoard other = new MareBoard(scoreboard, "Other");

    @BeforeAll
    static void start() throws Exception {
        Main.start("1.19.2", "NBTAPI");
    }

    /**
     * Score of a row's entry, 0 when it has none.
     */
    private int score(int line) {
        Objective objective = board.getObjective();
        // The team name joins the row number and the objective name, so two boards on one
        // scoreboard get separate teams. next() throws NoSuchElementException if the team has no
        // entry.
        String entry = scoreboard.getTeam(line + ":" + objective.getName()).getEntries().iterator().next();
        Score score = objective.getScore(entry);
        return score.isScoreSet() ? score.getScore() : 0;
    }

    @Test
    void showsLinesInSidebarAndShrinks() {
        assertEquals("Title", board.getObjective().getDisplayName());
        assertEquals(DisplaySlot.SIDEBAR, board.getObjective().getDisplaySlot());
        // All 15 rows start out shown, from row 1 on top with score 15 down to row 15 with score
        // 1.
        for (int line = 1; line <= 15; line++) {
            assertEquals(16 - line, score(line));
        }
        board.setLine(1, "§ahello");
        board.setLine(2, new TextComponent("world"));
        assertEquals("§ahello", board.getLine(1));
        assertEquals("world", board.getLine(2));
        // A line set on one board does not appear on the other, whose row 1 reads as an empty
        // string.
        assertEquals("", other.getLine(1));

        board.setDisplayLines(5);
        for (int line = 1; line <= 15; line++) {
            // With 5 rows shown, rows 1 to 5 get scores 5 down to 1; for example, row 2 gets 6 - 2
            // = 4. Rows 6 to 15 have no score set and read as 0.
            assertEquals(Math.max(6 - line, 0), score(line));
        }
        // Shrinking the board keeps its display slot, its title and the text of its rows.
        assertEquals(DisplaySlot.SIDEBAR, board.getObjective().getDisplaySlot());
        assertEquals("Title", board.getObjective().getDisplayName());
        assertEquals("§ahello", board.getLine(1));
        board.setDisplayName("Renamed");
        assertEquals("Renamed", board.getObjective().getDisplayName());
    }

    @Test
    void refusesRowsOutsideRangeAndUnregisters() {
        // setLine, getLine and setDisplayLines accept 1 to 15; 0 and 16 throw.
        assertThrows(IndexOutOfBoundsException.class, () -> board.setLine(0, "x"));
        assertThrows(IndexOutOfBoundsException.class, () -> board.setLine(16, new TextComponent("x")));
        assertThrows(IndexOutOfBoundsException.class, () -> board.getLine(16));
        assertThrows(IndexOutOfBoundsException.class, () -> board.setDisplayLines(0));
        assertThrows(IndexOutOfBoundsException.class, () -> board.setDisplayLines(16));
        String name = board.getObjective().getName();
        // Unregistering removes this board's objective and its row teams, but leaves the other
        // board's objective in place.
        board.unregister();
        assertNull(scoreboard.getObjective(name));
        assertNull(scoreboard.getTeam("1:" + name));
        assertNotNull(scoreboard.getObjective(other.getObjective().getName()));
    }
}
