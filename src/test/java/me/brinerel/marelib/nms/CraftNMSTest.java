/*
 * Runs the same checks against each version adapter, loaded by name from its version package, so
 * one test covers them all. Each adapter must send a raw packet, and reopen the current window
 * with a new title followed by its contents. It must also name a container and an entity, and send
 * nothing for a title update once b is null. A second test checks that NMSManager picks the
 * adapter that matches the running server.
 */
package me.brinerel.marelib.nms;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.md_5.bungee.api.chat.TextComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.PacketPlayOutOpenWindow;
import net.minecraft.network.protocol.game.PacketPlayOutWindowItems;
import net.minecraft.world.inventory.Container;

import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.block.CraftContainer;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class CraftNMSTest {

    @ParameterizedTest
    @ValueSource(strings = {"v1_17_R1", "v1_18_R1", "v1_18_R2", "v1_19_R1", "v1_19_R1_2"})
    void adapterReachesTheServerThroughItsOwnMembers(String version) throws Exception {
        // The adapter is created through its public no-argument constructor. A listed version
        // without a class fails with ClassNotFoundException.
        NMS nms = (NMS) Class.forName("me.brinerel.marelib.nms." + version + ".CraftNMS").getConstructor().newInstance();
        CraftPlayer player = new CraftPlayer();
        List<Packet<?>> sent = player.getHandle().b.sent;
        Packet<?> packet = new PacketPlayOutWindowItems(3);
        // bU and bV are both set to one container with id 2 and type "generic_9x3"; the assertions
        // below expect the reopen packet to carry those two values.
        player.getHandle().bU = player.getHandle().bV = new Container(2, "generic_9x3", player.getHandle());
        nms.getEntityPlayer(player).sendPacket(packet);
        nms.getEntityPlayer(player).updateInventoryTitle(new TextComponent("Menu"));
        // Three packets: the raw one, then the open-window packet, then the contents for window id
        // 2.
        assertEquals(3, sent.size());
        assertEquals(packet, sent.get(0));
        PacketPlayOutOpenWindow open = (PacketPlayOutOpenWindow) sent.get(1);
        assertEquals("Menu", open.title().getString());
        assertEquals(2, open.containerId());
        assertEquals("generic_9x3", open.type());
        assertEquals(new PacketPlayOutWindowItems(2), sent.get(2));

        CraftContainer chest = new CraftContainer();
        nms.setCustomName(chest, new TextComponent("Chest"));
        assertEquals("Chest", chest.getSnapshot().getCustomName().getString());
        nms.getEntity(player).setCustomName(new TextComponent("Steve"));
        assertEquals("Steve", player.getHandle().getCustomName().getString());

        // Once b is null, a title update must send nothing, so the count stays at 3.
        player.getHandle().b = null;
        nms.getEntityPlayer(player).updateInventoryTitle(new TextComponent("Menu"));
        assertEquals(3, sent.size());
    }

    @Test
    void managerPicksTheAdapterOfTheServerVersion() throws Exception {
        Main.start("1.19.2", "NBTAPI");
        // A 1.19.2 server maps to the v1_19_R1_2 adapter, not to v1_19_R1.
        assertEquals(me.brinerel.marelib.nms.v1_19_R1_2.CraftNMS.class, NMSManager.getInstance().getNMS().getClass());
    }
}
