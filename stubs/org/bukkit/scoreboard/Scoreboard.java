// Stand-in for the Bukkit API's Scoreboard, as Bukkit.getScoreboardManager().getNewScoreboard() gives
// it: objectives and teams by name, each name used once until that one is unregistered.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    final Map<String, Objective> objectives = new HashMap<>();
    final Map<String, Team> teams = new HashMap<>();

    public Objective registerNewObjective(String name, String criteria, String displayName) {
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        Objective objective = new Objective(this, name, displayName);
        objectives.put(name, objective);
        return objective;
    }

    public Team registerNewTeam(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        Team team = new Team(this, name);
        teams.put(name, team);
        return team;
    }

    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }
}
