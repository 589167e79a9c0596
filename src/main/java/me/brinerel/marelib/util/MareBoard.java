/*
 * Drives a sidebar of up to fifteen text lines using scoreboard teams. Each line is a team holding
 * one invisible colour-code entry, and the line's text is that team's suffix. The constructor
 * registers an objective under a random eight-character name, creates all fifteen teams, then
 * ranks the entries with sortScores. Only the first displayLines lines show, and changing that
 * count replaces the objective. Calling unregister removes every team and the objective from the
 * scoreboard.
 */
package me.brinerel.marelib.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.brinerel.marelib.text.TextUtils;

import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.world.scores.ScoreboardTeam;

import org.apache.logging.log4j.core.util.ReflectionUtil;
import org.bukkit.ChatColor;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class MareBoard {
    private static final int MAX_LINES = 15;
    /**
     * Fifteen distinct colour codes, one per line, serve as the score entries. They render as
     * nothing, so only the team suffix shows; the array length must stay equal to MAX_LINES.
     */
    private static final String[] KEYS = {
            ChatColor.DARK_RED.toString(),
            ChatColor.RED.toString(),
            ChatColor.GOLD.toString(),
            ChatColor.YELLOW.toString(),
            ChatColor.DARK_GREEN.toString(),
            ChatColor.GREEN.toString(),
            ChatColor.AQUA.toString(),
            ChatColor.DARK_AQUA.toString(),
            ChatColor.DARK_BLUE.toString(),
            ChatColor.BLUE.toString(),
            ChatColor.LIGHT_PURPLE.toString(),
            ChatColor.DARK_PURPLE.toString(),
            ChatColor.WHITE.toString(),
            ChatColor.GRAY.toString(),
            ChatColor.DARK_GRAY.toString()
    };

    private final List<Team> lines = new ArrayList<>();

    private Objective objective;

    private int displayLines = MAX_LINES;

    public MareBoard(Scoreboard scoreboard, String name) {
        String sbName = UUID.randomUUID().toString().substring(0, 8);
        this.objective = scoreboard.registerNewObjective(sbName, "dummy", name);
        this.objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        for (int i = 1; i <= MAX_LINES; i++) {
            // Prefixing the line number to the objective's random name keeps the team names
            // unique, for example "3:ab12cd34".
            Team team = scoreboard.registerNewTeam(i + ":" + sbName);
            team.setSuffix("");
            lines.add(team);
        }
        sortScores();
    }

    private void sortScores() {
        int i = displayLines;
        for (int j = 0; j < displayLines; j++) {
            String key = KEYS[j];
            Team team = lines.get(j);
            team.getEntries().forEach(team::removeEntry);
            team.addEntry(key);
            objective.getScore(key).setScore(i);
            i--;
        }
    }

    public void setLine(int line, String text) {
        if (line >= 1 && line <= MAX_LINES) {
            lines.get(line-1).setSuffix(text);
        } else {
            throw new IndexOutOfBoundsException("index must be 1-" + MAX_LINES);
        }
    }

    public void setLine(int line, BaseComponent... components) {
        if (line >= 1 && line <= MAX_LINES) {
            Team team = lines.get(line-1);
            try {
                // the Bukkit team wraps the server's team in a private "team" field
                Field teamField = team.getClass().getDeclaredField("team");
                // Reads the private field to reach the server team, whose suffix accepts a chat
                // component rather than a plain String.
                ScoreboardTeam serverTeam = (ScoreboardTeam) ReflectionUtil.getFieldValue(teamField, team);
                // The components are serialized to JSON and parsed back into a server component.
                // Any failure only prints a stack trace and leaves the line unchanged.
                serverTeam.setSuffix(IChatBaseComponent.ChatSerializer.a(TextUtils.toJSON(components)));
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            throw new IndexOutOfBoundsException("index must be 1-" + MAX_LINES);
        }
    }

    public String getLine(int line) {
        if (line >= 1 && line <= MAX_LINES) {
            return lines.get(line-1).getSuffix();
        }
        throw new IndexOutOfBoundsException("index must be 1-" + MAX_LINES);
    }

    public int getDisplayLines() {
        return displayLines;
    }

    public void setDisplayLines(int display) {
        if (display < 1 || display > MAX_LINES) {
            throw new IndexOutOfBoundsException("index must be 1-" + MAX_LINES);
        }
        // Scores set for keys beyond the new count would persist on the old objective.
        // Re-registering it under the same name and display name, then calling sortScores, scores
        // only the first display keys. Teams and suffixes of hidden lines are kept.
        if (displayLines == display) return;
        displayLines = display;
        Scoreboard scoreboard = objective.getScoreboard();
        assert scoreboard != null;
        String name = objective.getName();
        String displayName = objective.getDisplayName();
        objective.unregister();
        objective = scoreboard.registerNewObjective(name, "dummy", displayName);
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        sortScores();
    }

    public void setDisplayName(String name) {
        objective.setDisplayName(name);
    }

    public Objective getObjective() {
        return objective;
    }

    public void unregister() {
        lines.forEach(Team::unregister);
        objective.unregister();
    }
}
