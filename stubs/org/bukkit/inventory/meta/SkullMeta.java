// Stand-in for the Bukkit API's SkullMeta; like the server's own, it keeps the head's profile in a
// private field named "profile", which is copied with the meta.
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;

import java.util.Objects;

public class SkullMeta extends ItemMeta {
    private GameProfile profile;

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(profile, ((SkullMeta) o).profile);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), profile);
    }
}
