package com.example.kaiju;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.standin.Loader;
import net.fabricmc.loader.standin.Main;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class KaijuBodyTest {
    private static MinecraftServer server;

    private static class_3222 kaiju(double y) throws Exception {
        Loader.load();
        server = Main.flatServer();
        class_3222 player = Main.join(server, "Giant", 0.5, y, 0.5);
        Kaiju.transform(player);
        return player;
    }

    private static void pillar(int x, int z, class_2248 block) {
        for (int y = 65; y < 71; y++) server.overworld.method_8652(new class_2338(x, y, z), block.method_9564(), 3);
    }

    private static boolean is(int x, int y, int z, class_2248 block) {
        return server.overworld.method_8320(new class_2338(x, y, z)).method_27852(block);
    }

    @Test
    void crushesStoneItOverlapsButNotBedrockGroundOrWhileSneaking() throws Exception {
        kaiju(65);
        pillar(2, 0, class_2246.field_10340);
        pillar(-2, -2, class_2246.field_10340);
        pillar(0, 2, class_2246.field_9987);
        pillar(15, 0, class_2246.field_10340);
        server.tick();
        for (int y = 65; y < 71; y++) {
            assertFalse(is(2, y, 0, class_2246.field_10340) || is(-2, y, -2, class_2246.field_10340), "y " + y);
            assertTrue(is(0, y, 2, class_2246.field_9987) && is(15, y, 0, class_2246.field_10340));
        }
        assertTrue(is(0, 64, 0, class_2246.field_10219) && is(3, 64, -2, class_2246.field_10219));

        class_3222 sneaker = kaiju(65);
        sneaker.sneaking = true;
        pillar(2, 0, class_2246.field_10340);
        server.tick();
        assertTrue(is(2, 65, 0, class_2246.field_10340));
    }

    @Test
    void fastTailSweepHitsAndPushesSlowTurnDoesNot() throws Exception {
        for (int turn : new int[] {2, 20}) {
            class_3222 player = kaiju(65);
            class_1309 mob = class_1299.field_6131.method_5883(server.overworld, class_3730.field_16461);
            mob.method_5814(12.5, 65, -11.5);
            server.overworld.method_8649(mob);
            for (int i = 0; i < 60 / turn; i++) {
                player.field_6283 += turn;
                server.tick();
            }
            assertEquals(turn > 5 ? 20 - 0.6 * 31 : 20, mob.method_6032(), 1e-4, "turn " + turn);
            assertEquals(turn > 5, mob.method_18798().field_1352 > 0.5, "pushed along the sweep, turn " + turn);
        }
    }

    @Test
    void landingStompsOnlyAfterAFallOfMoreThanEight() throws Exception {
        for (int fall : new int[] {4, 12}) {
            class_3222 player = kaiju(65 + fall);
            player.equip(class_1304.field_6174, new class_1799(KaijuItems.MEMBRANE_GLIDER));
            server.tick();
            assertFalse(player.method_63628(), "a transformed player cannot glide");
            for (int i = 0; i < 60 && !player.method_24828(); i++) server.tick();
            assertTrue(player.method_24828());
            assertEquals(fall > 8, !is(0, 63, 0, class_2246.field_10340), "fall " + fall);
        }
        class_3222 human = Main.join(server, "Human", 5.5, 75, 5.5);
        human.equip(class_1304.field_6174, new class_1799(KaijuItems.MEMBRANE_GLIDER));
        server.tick();
        assertTrue(human.method_63628());
    }

    @Test
    void queriesFindAGiantWhereverItsBodyReachesUntilItIsRemoved() throws Exception {
        class_3222 player = kaiju(65);
        class_3218 world = server.overworld;
        class_238 head = new class_238(-1, 80, -1, 2, 82, 2);
        assertTrue(world.method_8333(null, head, e -> true).isEmpty());
        server.tick();
        assertTrue(world.method_8333(null, head, e -> true).contains(player));
        assertTrue(world.method_8390(class_3222.class, head, e -> true).contains(player));
        player.method_31472();
        assertTrue(world.method_8333(null, head, e -> true).isEmpty());
        assertTrue(world.method_8390(class_3222.class, head, e -> true).isEmpty());
    }
}
