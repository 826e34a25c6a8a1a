package com.example.kaiju;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.standin.Loader;
import net.fabricmc.loader.standin.Main;
import net.minecraft.class_10185;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2879;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class KaijuLeapClawTest {
    private static MinecraftServer server;

    private static class_3222 kaiju(float pitch) throws Exception {
        Loader.load();
        server = Main.flatServer();
        class_3222 player = Main.join(server, "Giant", 0.5, 65, 0.5);
        Kaiju.transform(player);
        player.method_36457(pitch);
        return player;
    }

    private static class_1309 mob(double z) {
        class_1309 mob = class_1299.field_6131.method_5883(server.overworld, class_3730.field_16461);
        mob.method_5814(0.5, 65, z);
        server.overworld.method_8649(mob);
        return mob;
    }

    private static void swing(class_3222 player, class_1268 hand) {
        player.field_13987.method_12052(new class_2879(hand));
    }

    @Test
    void heldJumpChargesALeapThatSlamsOnLanding() throws Exception {
        class_3222 human = kaiju(0);
        Kaiju.revert(human);
        human.equip(class_1304.field_6173, new class_1799(KaijuMod.TRANSFORMER));
        human.input = new class_10185(true);
        for (int i = 0; i < 3; i++) server.tick();
        assertTrue(human.method_23318() > 65.3, "an untransformed player jumps as usual");

        class_3222 player = null;
        for (int charge : new int[] {40, 10}) {
            player = kaiju(0);
            player.equip(class_1304.field_6171, new class_1799(KaijuMod.TRANSFORMER));
            server.tick();
            player.input = new class_10185(true);
            for (int i = 0; i < charge; i++) server.tick();
            assertEquals(65, player.method_23318(), 1e-9, "the jump is cancelled while charging");
            player.input = new class_10185(false);
            server.tick();
            double p = charge / 40.0;
            assertEquals(1.1 + 2.4 * p, player.method_18798().field_1351, 1e-6);
            assertEquals(0.6 + 2.4 * p, player.method_18798().field_1350, 1e-6);
        }
        for (int i = 0; i < 100 && KaijuLeap.isLeaping(player); i++) {
            server.tick();
            assertEquals(0, player.field_6017);
        }
        assertFalse(KaijuLeap.isLeaping(player));
        int x = player.method_31477(), z = player.method_31479();
        assertTrue(z > 9, "landed away from the takeoff");
        int cleared = ahead(x, z);
        for (int i = 0; i < 10; i++) server.tick();
        assertTrue(ahead(x, z) > cleared, "the shockwave clears the ground out from the landing point");
    }

    // air blocks in the ground ahead of the landing point, beyond the body's reach
    private static int ahead(int x, int z) {
        int air = 0;
        for (int dx = -12; dx <= 12; dx++) {
            for (int dz = 7; dz <= 12; dz++) {
                for (int y = 60; y <= 64; y++) {
                    if (server.overworld.method_22347(new class_2338(x + dx, y, z + dz))) air++;
                }
            }
        }
        return air;
    }

    @Test
    void emptyHandSwingBlastsAConeOncePerCooldown() throws Exception {
        class_3222 player = kaiju(35);
        for (int x = -2; x <= 2; x++) {
            for (int y = 65; y < 76; y++) server.overworld.method_8652(new class_2338(x, y, 10), class_2246.field_10340.method_9564(), 3);
        }
        class_1309 front = mob(8.5), behind = mob(-8.5);
        swing(player, class_1268.field_5808);
        assertTrue(front.method_6032() < 20 && front.method_18798().field_1350 > 0.5, "hit and pushed along the look");
        assertTrue(server.overworld.method_22347(new class_2338(0, 70, 10)), "wall holed");
        assertEquals(20, behind.method_6032());

        for (int i = 0; i < 5; i++) server.tick();
        class_1309 next = mob(8.5);
        swing(player, class_1268.field_5808);
        for (int i = 0; i < 10; i++) server.tick();
        swing(player, class_1268.field_5810);
        player.equip(class_1304.field_6173, new class_1799(KaijuMod.TRANSFORMER));
        swing(player, class_1268.field_5808);
        assertEquals(20, next.method_6032(), "cooldown, off hand and a full hand do nothing");
        player.equip(class_1304.field_6173, class_1799.field_8037);
        swing(player, class_1268.field_5808);
        assertTrue(next.method_6032() < 20);
    }
}
