/*
 * Picks the version-specific NMS implementation once, by reflection, and exposes it as a
 * process-wide singleton. The class name is built from VersionUtil.CRAFT_BUKKIT, so each supported
 * server version needs a matching CraftNMS package. The NMS methods here only forward to that
 * implementation, and sendTitle builds title packets and sends them through a player wrapper
 * obtained from it.
 */
package me.brinerel.marelib.nms;

import me.brinerel.marelib.text.Title;
import me.brinerel.marelib.util.VersionUtil;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;
import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;

import org.bukkit.block.Container;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class NMSManager implements NMS {
    /**
     * Created eagerly during class initialization, so a missing implementation makes the first use
     * of NMSManager fail with an ExceptionInInitializerError wrapping the IllegalStateException
     * below.
     */
    private static final NMSManager instance = new NMSManager();

    private final NMS nms;

    private NMSManager() {
        String version = VersionUtil.CRAFT_BUKKIT;
        // When isVersion matches (19, 1) or (19, 2), "_2" is appended to the package name. For
        // example, a CRAFT_BUKKIT of v1_19_R1 would load
        // me.brinerel.marelib.nms.v1_19_R1_2.CraftNMS.
        if (VersionUtil.isVersion(19L, 1) || VersionUtil.isVersion(19L, 2)) {
            version += "_2";
        }
        try {
            // The loaded class needs a public no-argument constructor and must implement NMS; any
            // failure here, including a ClassCastException from the cast, ends in the
            // IllegalStateException.
            nms = (NMS) Class.forName("me.brinerel.marelib.nms." + version + ".CraftNMS").getConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("NMS for " + VersionUtil.VERSION + " (" + version + ") not found!");
        }
    }

    /**
     * Sends the fade-in, stay and fade-out timings first, then the title and subtitle texts only
     * when each is non-null, so a Title with only a subtitle sends two packets.
     */
    public void sendTitle(@NotNull Player player, @NotNull Title title) {
        NMSEntityPlayer entityPlayer = nms.getEntityPlayer(player);

        ClientboundSetTitlesAnimationPacket timesPacket = new ClientboundSetTitlesAnimationPacket(title.getFadeIn(), title.getStay(), title.getFadeOut());
        entityPlayer.sendPacket(timesPacket);

        if (title.getTitle() != null) {
            // Components become a JSON string via ComponentSerializer, which ChatSerializer.a
            // turns into the packet's text argument.
            ClientboundSetTitleTextPacket titlePacket = new ClientboundSetTitleTextPacket(IChatBaseComponent.ChatSerializer.a(ComponentSerializer.toString(title.getTitle())));
            entityPlayer.sendPacket(titlePacket);
        }
        if (title.getSubtitle() != null) {
            ClientboundSetSubtitleTextPacket subtitlePacket = new ClientboundSetSubtitleTextPacket(IChatBaseComponent.ChatSerializer.a(ComponentSerializer.toString(title.getSubtitle())));
            entityPlayer.sendPacket(subtitlePacket);
        }
    }

    public NMS getNMS() {
        return nms;
    }

    public static NMSManager getInstance() {
        return instance;
    }

    @Override
    public NMSEntity getEntity(@NotNull Entity entity) {
        return nms.getEntity(entity);
    }

    @Override
    public NMSEntityPlayer getEntityPlayer(@NotNull Player player) {
        return nms.getEntityPlayer(player);
    }

    @Override
    public void setCustomName(@NotNull Container container, BaseComponent... name) {
        nms.setCustomName(container, name);
    }
}
