/*
 * Drives the MareLib static helpers against a test player whose handle records every packet it is
 * sent, then checks those packets in order. One server with NBTAPI is started for the whole class.
 * Each test gets a new player and so a new packet list. Covers titles, raw packets, refreshing an
 * inventory title, and custom names on containers and entities.
 */
package me.brinerel.marelib;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import me.brinerel.marelib.nms.NMSManager;
import me.brinerel.marelib.text.Title;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.network.protocol.game.PacketPlayOutOpenWindow;
import net.minecraft.network.protocol.game.PacketPlayOutWindowItems;

import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.block.CraftContainer;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MareLibTest {
    private static final BaseComponent[] HELLO = {new TextComponent("Hello")};

    private final CraftPlayer player = new CraftPlayer();
    /**
     * The list is captured once, so the test can still read it after it sets b to null.
     */
    private final List<Packet<?>> sent = player.getHandle().b.sent;

    @BeforeAll
    static void start() throws Exception {
        Main.start("1.19.2", "NBTAPI");
    }

    @Test
    void sendsTitleSkippingNullParts() {
        // The first title has both parts; the second has both parts null.
        MareLib.sendTitle(player, new Title(HELLO, new BaseComponent[]{new TextComponent("World")}, 10, 70, 20));
        MareLib.sendTitle(player, new Title(null, null, 1, 2, 3));
        // Four packets are expected: animation, title and subtitle for the first title, then only
        // the animation for the second, because null parts are skipped. The tick timings 10, 70
        // and 20 pass through unchanged.
        assertEquals(4, sent.size());
        assertEquals(new ClientboundSetTitlesAnimationPacket(10, 70, 20), sent.get(0));
        assertEquals("Hello", ((ClientboundSetTitleTextPacket) sent.get(1)).text().getString());
        assertEquals("World", ((ClientboundSetSubtitleTextPacket) sent.get(2)).text().getString());
        assertEquals(new ClientboundSetTitlesAnimationPacket(1, 2, 3), sent.get(3));
    }

    @Test
    void sendsPacketOnlyWhenConnected() {
        Packet<?> packet = new PacketPlayOutWindowItems(3);
        MareLib.sendPacket(player, packet);
        assertEquals(List.of(packet), sent);
        // With b set to null, a second send must neither throw nor add a packet.
        player.getHandle().b = null;
        MareLib.sendPacket(player, packet);
        assertEquals(List.of(packet), sent);
    }

    @Test
    void updatesInventoryTitleThenContents() {
        MareLib.updateInventoryTitle(player, HELLO);
        PacketPlayOutOpenWindow open = (PacketPlayOutOpenWindow) sent.get(0);
        // For a new player the reopened window is expected to be id 0 with type "inventory".
        assertEquals(0, open.containerId());
        assertEquals("inventory", open.type());
        assertEquals("Hello", open.title().getString());
        // Exactly two packets, in this order: the reopen carrying the new title, then the contents
        // of that same window id 0.
        assertEquals(List.of(open, new PacketPlayOutWindowItems(0)), sent);
    }

    @Test
    void namesContainersAndEntities() {
        CraftContainer chest = new CraftContainer();
        MareLib.setCustomName(chest, HELLO);
        assertEquals("Hello", chest.getSnapshot().getCustomName().getString());
        // The entity name goes through NMSManager's adapter directly, not through a MareLib
        // helper.
        NMSManager.getInstance().getEntity(player).setCustomName(HELLO);
        assertEquals("Hello", player.getHandle().getCustomName().getString());
    }
}
