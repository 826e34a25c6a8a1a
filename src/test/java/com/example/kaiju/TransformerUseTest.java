package com.example.kaiju;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.standin.Loader;
import net.fabricmc.loader.standin.Main;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1531;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5134;
import net.minecraft.class_8111;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class TransformerUseTest {
    /** An armor stand with 1000 health that notes the world time of each hit by the player's attacks. */
    static class Dummy extends class_1531 {
        final List<Long> attacks = new ArrayList<>();
        float attackDamage;
        final List<Long> blasts = new ArrayList<>();

        Dummy(class_1937 world, double x, double y, double z) {
            super(class_1299.field_6131, world);
            method_5996(class_5134.field_23716).method_26837(
                    new class_1322(class_2960.method_60655("kaiju", "dummy"), 980, class_1322.class_1323.field_6328));
            method_6033(1000);
            method_5814(x, y, z);
            method_5875(true);
            world.method_8649(this);
        }

        @Override
        public boolean method_64397(class_3218 world, class_1282 source, float amount) {
            if (source.method_49708(class_8111.PLAYER_ATTACK)) {
                attacks.add(world.method_75260());
                attackDamage += amount;
            }
            if (source.method_49708(class_8111.PLAYER_EXPLOSION)) blasts.add(world.method_75260());
            return super.method_64397(world, source, amount);
        }
    }

    private static class_3222 kaiju(MinecraftServer server, String name) {
        class_3222 player = Main.join(server, name, 0.5, 65, 0.5);
        Kaiju.transform(player);
        player.equip(class_1304.field_6173, new class_1799(KaijuMod.TRANSFORMER));
        return player;
    }

    /** Holds use for the given ticks, sneaking so the body does not crush the ground, and lets go. */
    private static void holdAndRelease(MinecraftServer server, class_3222 player, int ticks) {
        KaijuMod.TRANSFORMER.method_7836(server.overworld, player, class_1268.field_5808);
        player.sneaking = true;
        for (int i = 0; i < ticks; i++) server.tick();
        player.stopUsingItem();
    }

    private static boolean cooling(class_3222 player) {
        return player.method_7357().method_7904(player.method_6047());
    }

    private static int count(class_3218 world, class_2248 block) {
        int n = 0;
        for (int x = -32; x < 32; x++) for (int z = -32; z < 32; z++) for (int y = 55; y < 100; y++)
            if (world.method_8320(new class_2338(x, y, z)).method_27852(block)) n++;
        return n;
    }

    @Test
    void tapFiresTheBreathAlongTheLook() throws Exception {
        Loader.load();
        MinecraftServer server = Main.flatServer();
        class_3218 world = server.overworld;
        class_3222 player = kaiju(server, "Breath");
        // Looking 25 degrees down along +z: the ray meets a stone wall at z = 28, the beam runs from the
        // mouth (y 81, z 11) down to it, passing y 76 at z 18.
        player.method_36457(25f);
        for (int x = -4; x <= 4; x++) for (int y = 65; y <= 85; y++)
            world.method_8652(new class_2338(x, y, 28), class_2246.field_10340.method_9564(), 3);
        server.tick(); // the look ray starts from last tick's eye
        class_2338 wall = ((class_3965) player.method_5745(128, 0f, false)).method_17777();
        assertEquals(28, wall.method_10260());
        Dummy inBeam = new Dummy(world, 0.5, 75.1, 18);
        Dummy beside = new Dummy(world, 4.5, 75.1, 14);

        holdAndRelease(server, player, 3);
        long released = world.method_75260();
        assertTrue(AtomicBreath.isActive(player));
        for (int i = 0; i < 50; i++) server.tick();

        assertTrue(inBeam.attacks.size() >= 2);
        assertEquals(released + AtomicBreath.WINDUP + 1, inBeam.attacks.get(0));
        for (int i = 1; i < inBeam.attacks.size(); i++)
            assertEquals(inBeam.attacks.get(i - 1) + 5, inBeam.attacks.get(i));
        assertEquals(28f * inBeam.attacks.size(), inBeam.attackDamage);
        assertTrue(inBeam.fireTicks > 0);
        assertTrue(inBeam.method_23321() > 19);
        assertEquals(1000, beside.method_6032());
        assertEquals(0, beside.fireTicks);
        assertTrue(world.method_22347(wall));
        for (int i = 0; i < 19; i++) server.tick();
        assertTrue(cooling(player));
        server.tick();
        assertFalse(cooling(player));
        assertFalse(AtomicBreath.isActive(player));
    }

    @Test
    void longChargeReleasesTheNova() throws Exception {
        Loader.load();
        MinecraftServer server = Main.flatServer();
        class_3218 world = server.overworld;
        class_3222 player = kaiju(server, "Nova");
        Dummy dummy = new Dummy(world, 8.5, 65, 0.5);

        holdAndRelease(server, player, 30);
        long released = world.method_75260();
        assertEquals(3, world.sounds.stream().filter(s -> s.sound() == class_3417.field_14891).count());
        assertTrue(world.particles.stream().anyMatch(p -> p.type() == class_2398.field_22246));
        assertFalse(world.method_22347(new class_2338(11, 64, 0)));
        for (int i = 0; i < 10; i++) server.tick();
        assertEquals(0, count(world, class_2246.field_10036));
        for (int i = 0; i < 30; i++) server.tick();

        assertEquals(1, dummy.attacks.size());
        assertTrue(dummy.method_23317() > 12);
        assertTrue(dummy.blasts.stream().filter(t -> t > released).distinct().count() >= 2);
        for (int x = -14; x <= 14; x++) for (int z = -14; z <= 14; z++) {
            double d = Math.sqrt(x * x + z * z);
            if (d >= 8 && d <= 14) assertTrue(world.method_22347(new class_2338(x, 64, z)), x + "," + z);
        }
        int fires = 0;
        for (int x = -32; x < 32; x++) for (int z = -32; z < 32; z++) for (int y = 55; y < 72; y++) {
            class_2338 pos = new class_2338(x, y, z);
            if (world.method_8320(pos).method_27852(class_2246.field_10036)) {
                fires++;
                assertFalse(world.method_22347(pos.method_10074()));
            }
        }
        assertTrue(fires > 0);
        // 30 + 50 * 30/60 = 55 ticks of cooldown, 40 of them gone
        for (int i = 0; i < 14; i++) server.tick();
        assertTrue(cooling(player));
        server.tick();
        assertFalse(cooling(player));
    }

    @Test
    void releaseRules() throws Exception {
        Loader.load();
        MinecraftServer server = Main.flatServer();
        class_1799 stack = new class_1799(KaijuMod.TRANSFORMER);
        class_3222 tap = kaiju(server, "Tap");
        assertTrue(KaijuMod.TRANSFORMER.method_7840(stack, server.overworld, tap, 72000 - 8));
        assertTrue(AtomicBreath.isActive(tap));
        class_3222 charge = kaiju(server, "Charge");
        assertTrue(KaijuMod.TRANSFORMER.method_7840(stack, server.overworld, charge, 72000 - 9));
        assertFalse(AtomicBreath.isActive(charge));
        assertTrue(server.overworld.method_22347(new class_2338(0, 64, 0)));

        MinecraftServer other = Main.flatServer();
        class_3222 human = Main.join(other, "Human", 0.5, 65, 0.5);
        assertFalse(KaijuMod.TRANSFORMER.method_7840(stack, other.overworld, human, 72000 - 30));
        class_1297 client = class_310.method_1551().join("Client");
        assertFalse(KaijuMod.TRANSFORMER.method_7840(stack, client.method_73183(), (class_1309) client, 72000 - 30));
        assertFalse(AtomicBreath.isActive(human));
        assertFalse(human.method_7357().method_7904(stack));
        assertFalse(other.overworld.method_22347(new class_2338(0, 64, 0)));
        for (int i = 0; i < 40; i++) other.tick();
        assertEquals(4096, count(other.overworld, class_2246.field_10219));
        server.stop();
    }

    @Test
    void stoppingForgetsPendingBlastsFiresAndShockwaves() throws Exception {
        Loader.load();
        MinecraftServer server = Main.flatServer();
        class_3222 player = kaiju(server, "Stopper");
        holdAndRelease(server, player, 30);
        int grass = count(server.overworld, class_2246.field_10219);
        server.stop();
        MinecraftServer next = Main.flatServer();
        for (int i = 0; i < 40; i++) next.tick();
        assertEquals(grass, count(server.overworld, class_2246.field_10219));
        assertEquals(0, count(server.overworld, class_2246.field_10036));
    }

    @Test
    void kaijuBlastsDropNothing() throws Exception {
        Loader.load();
        MinecraftServer server = Main.flatServer();
        class_3218 world = server.overworld;
        class_2248 crate = new class_2248(class_4970.class_2251.method_9637());
        class_1792 crateItem = new class_1747(crate, new class_1792.class_1793());
        class_3222 kaiju = kaiju(server, "Kaiju");
        class_3222 human = Main.join(server, "Human", 0.5, 65, -20.5);
        class_1297 boss = KaijuMod.KAIJU_BOSS.method_5883(world, class_3730.field_16461);
        class_1297[] causes = {kaiju, boss, human, null};
        int[] drops = {0, 0, 1, 1};
        for (int i = 0; i < causes.length; i++) {
            int x = -15 + 10 * i;
            world.method_8652(new class_2338(x, 65, 20), crate.method_9564(), 3);
            world.method_8537(causes[i], x + 0.5, 65.5, 20.5, 2f, false, class_1937.class_7867.field_40891);
            assertTrue(world.method_22347(new class_2338(x, 65, 20)));
            final int at = x;
            assertEquals(drops[i], world.entities.stream().filter(e -> e instanceof class_1542 item
                    && item.stack.method_7909() == crateItem && (int) Math.floor(e.method_23317()) == at).count(), "cause " + i);
        }
    }
}
