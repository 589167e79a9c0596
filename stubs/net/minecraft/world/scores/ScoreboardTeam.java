// Stand-in for the server's scoreboard team, which holds the suffix as a chat component.
package net.minecraft.world.scores;

import net.minecraft.network.chat.IChatBaseComponent;

public class ScoreboardTeam {
    private IChatBaseComponent suffix = new IChatBaseComponent();

    public IChatBaseComponent getSuffix() {
        return suffix;
    }

    public void setSuffix(IChatBaseComponent suffix) {
        this.suffix = suffix;
    }
}
