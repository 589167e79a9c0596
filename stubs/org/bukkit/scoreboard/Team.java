// Stand-in for the Bukkit API's Team. Like the server's own, it wraps the server's team in a private
// field named "team", where its suffix lives.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import net.md_5.bungee.api.chat.TextComponent;
import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.world.scores.ScoreboardTeam;

public class Team {
    private final Scoreboard scoreboard;
    private final String name;
    private final ScoreboardTeam team = new ScoreboardTeam();
    private final Set<String> entries = new LinkedHashSet<>();

    Team(Scoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
    }

    public void setSuffix(String suffix) {
        team.setSuffix(new IChatBaseComponent(new TextComponent(suffix)));
    }

    public String getSuffix() {
        return team.getSuffix().getString();
    }

    public Set<String> getEntries() {
        return new HashSet<>(entries);
    }

    public void addEntry(String entry) {
        entries.add(entry);
    }

    public boolean removeEntry(String entry) {
        return entries.remove(entry);
    }

    public void unregister() {
        scoreboard.teams.remove(name);
    }
}
