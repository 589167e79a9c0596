// Stand-in for the Bukkit API's Objective: a title, a display slot and a score for each entry.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Objective {
    private final Scoreboard scoreboard;
    private final String name;
    private String displayName;
    private DisplaySlot displaySlot;
    final Map<String, Integer> scores = new HashMap<>();

    Objective(Scoreboard scoreboard, String name, String displayName) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.displayName = displayName;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public DisplaySlot getDisplaySlot() {
        return displaySlot;
    }

    /**
     * Unlike Bukkit, which clears this slot from any other objective showing there, this stub only
     * sets this objective's own field.
     */
    public void setDisplaySlot(DisplaySlot slot) {
        displaySlot = slot;
    }

    public Score getScore(String entry) {
        return new Score(this, entry);
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void unregister() {
        scoreboard.objectives.remove(name);
    }
}
