// Stand-in for the Bukkit API's Material: a few materials.
package org.bukkit;

public enum Material {
    AIR, STONE, DIAMOND, PLAYER_HEAD;

    public boolean isAir() {
        return this == AIR;
    }
}
