package com.example.kaiju;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.kaiju.mob.ArmoredKaijuEntity;
import com.example.kaiju.mob.SkyKaijuEntity;
import com.example.kaiju.mob.SpawnlingEntity;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.loader.standin.Loader;
import net.fabricmc.loader.standin.Main;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1267;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1674;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class KaijuMobsTest {
    @BeforeAll
    static void load() throws Exception {
        Loader.load();
    }

    // placed as the city's lair and nest place them
    private static <T extends class_1308> T spawn(class_1299<T> type, class_3218 world, double x, double y, double z) {
        T mob = type.method_5883(world, class_3730.field_16474);
        mob.method_5808(x, y, z, 0f, 0f);
        if (mob instanceof ArmoredKaijuEntity a) { a.setHome(mob.method_24515()); a.setSleeping(true); }
        if (mob instanceof SkyKaijuEntity s) s.setHome(mob.method_24515());
        mob.method_5943(world, world.method_8404(mob.method_24515()), class_3730.field_16474, null);
        world.method_30771(mob);
        return mob;
    }

    private static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    private static int poison(class_3222 player) {
        class_1293 effect = player.method_6112(class_1294.field_5899);
        return effect == null ? 0 : effect.method_5584();
    }

    @Test
    void spawnlingPoisonsByDifficultyAndVanishes() {
        MinecraftServer server = Main.flatServer();
        class_3218 world = server.overworld;
        SpawnlingEntity spawnling = spawn(KaijuEntities.SPAWNLING, world, 0.5, 65, 0.5);
        class_3222 player = Main.join(server, "Bitten", 1.5, 65, 0.5);
        class_1267[] difficulties = {class_1267.field_5805, class_1267.field_5802, class_1267.field_5807};
        int[] ticks = {0, 80, 140};
        for (int i = 0; i < 3; i++) {
            world.difficulty = difficulties[i];
            player.method_6016(class_1294.field_5899);
            assertTrue(spawnling.method_6121(world, player));
            assertEquals(ticks[i], poison(player), difficulties[i].name());
        }
        assertFalse(spawnling.method_6092(new class_1293(class_1294.field_5899, 100, 0)));

        spawnling.method_64397(world, world.method_48963().method_48802(player), 100f);
        tick(server, 27);
        assertFalse(spawnling.method_31481());
        tick(server, 1);
        assertTrue(spawnling.method_31481());
    }

    @Test
    void spawnlingFromItsEggHuntsAPlayerOverAWallAndBites() {
        MinecraftServer server = Main.flatServer();
        class_3218 world = server.overworld;
        class_3222 player = Main.join(server, "Prey", 6.5, 65, 0.5);
        class_3222 creative = Main.join(server, "Builder", 0.5, 65, 1.5);
        creative.creative = true;
        for (int y = 65; y <= 66; y++) {
            for (int z = -2; z <= 2; z++) world.method_8652(new class_2338(3, y, z), class_2246.field_10340.method_9564(), 3);
        }
        class_1799 eggs = new class_1799(KaijuItems.SPAWNLING_SPAWN_EGG, 2);
        player.equip(class_1304.field_6173, eggs);
        class_2338 ground = new class_2338(0, 64, 0);
        world.method_8320(ground).use(world, player, class_1268.field_5808, new class_3965(new class_243(0.5, 65, 0.5), ground, false));
        assertEquals(1, eggs.method_7947());
        SpawnlingEntity spawnling = (SpawnlingEntity) world.entities.stream().filter(SpawnlingEntity.class::isInstance).findFirst().orElseThrow();
        assertEquals(new class_243(0.5, 65, 0.5), spawnling.method_73189());

        // it passes over the creative player beside it, climbs the wall and bites the survival player beyond
        double top = 65;
        for (int i = 0; i < 200 && player.method_6032() == 20f; i++) {
            server.tick();
            top = Math.max(top, spawnling.method_23318());
        }
        assertSame(player, spawnling.method_5968());
        assertTrue(top >= 67, "climbed to " + top);
        assertTrue(player.method_6032() < 20f);
        assertEquals(80, poison(player));
        assertEquals(20f, creative.method_6032());
    }

    @Test
    void armoredKaijuSleepsHealsWakesAndBites() {
        MinecraftServer server = Main.flatServer();
        class_3218 world = server.overworld;
        ArmoredKaijuEntity kaiju = spawn(KaijuEntities.ARMORED_KAIJU, world, 0.5, 65, 0.5);
        class_3222 player = Main.join(server, "Near", 0.5, 65, 25.5);
        kaiju.method_6033(200f);
        tick(server, 40);
        assertTrue(kaiju.method_6113());
        assertTrue(kaiju.method_6032() > 200f);

        player.method_5814(0.5, 65, 5.5);
        tick(server, 1);
        assertFalse(kaiju.method_6113());
        assertSame(player, kaiju.method_5968());
        tick(server, 1);
        assertEquals(ArmoredKaijuEntity.BITE, kaiju.getAttack());
        tick(server, ArmoredKaijuEntity.BITE_HIT);
        assertEquals(20f - 14f, player.method_6032(), 1e-3);

        // hurt in its sleep it wakes on the attacker
        ArmoredKaijuEntity other = spawn(KaijuEntities.ARMORED_KAIJU, world, -20.5, 65, -20.5);
        class_3222 far = Main.join(server, "Far", 30.5, 65, -30.5);
        other.method_64397(world, world.method_48963().method_48802(far), 4f);
        assertFalse(other.method_6113());
        assertSame(far, other.method_5968());
    }

    @Test
    void armoredKaijuChargeStunsOnAWallOrBreaksThroughIt() {
        for (boolean griefing : new boolean[] {false, true}) {
            MinecraftServer server = Main.flatServer();
            class_3218 world = server.overworld;
            world.method_64395().set(class_1928.field_19388, griefing);
            ArmoredKaijuEntity kaiju = spawn(KaijuEntities.ARMORED_KAIJU, world, 0.5, 65, -20.5);
            kaiju.setSleeping(false);
            for (int x = -6; x <= 6; x++)
                for (int y = 65; y <= 70; y++) world.method_8652(new class_2338(x, y, -8), class_2246.field_10340.method_9564(), 3);
            class_3222 player = Main.join(server, "Target", 0.5, 65, 30.5);
            kaiju.method_5980(player);
            for (int i = 0; i < 200 && kaiju.getAttack() != ArmoredKaijuEntity.CHARGE; i++) server.tick();
            for (int i = 0; i < 60 && kaiju.getAttack() == ArmoredKaijuEntity.CHARGE; i++) server.tick();
            assertEquals(griefing, world.method_22347(new class_2338(0, 66, -8)));
            if (griefing) {
                assertEquals(20f - 18f, player.method_6032(), 1e-3);
                continue;
            }
            assertEquals(ArmoredKaijuEntity.STUNNED, kaiju.getAttack());
            float health = kaiju.method_6032();
            kaiju.method_64397(world, world.method_48963().method_48802(player), 10f);
            assertEquals(health - 17.5f, kaiju.method_6032(), 1e-3);
            tick(server, ArmoredKaijuEntity.STUN_TICKS);
            assertEquals(ArmoredKaijuEntity.NONE, kaiju.getAttack());
        }
    }

    @Test
    void armoredKaijuIsFoundWhereItsBodyReachesAndCatchesShotsOnItsTail() {
        MinecraftServer server = Main.flatServer();
        class_3218 world = server.overworld;
        ArmoredKaijuEntity kaiju = spawn(KaijuEntities.ARMORED_KAIJU, world, 0.5, 65, 0.5);
        // the box touches its body, its feet stand more than two blocks outside it
        class_238 side = new class_238(2.9, 65, 0, 4, 66, 1);
        assertFalse(world.method_8333(null, side, e -> true).contains(kaiju));
        tick(server, 1);
        assertTrue(world.method_8333(null, side, e -> true).contains(kaiju));

        // a shot crossing the tail tip, far behind its box, is stopped there
        class_3222 shooter = Main.join(server, "Shooter", 25.5, 65, -8);
        class_1674 fireball = new class_1674(world, shooter, new class_243(-1, 0, 0), 1);
        fireball.method_5814(8.5, 66.8, -8);
        world.method_8649(fireball);
        tick(server, 12);
        assertTrue(fireball.method_31481());
        assertTrue(fireball.method_23317() > 0.5);
    }

    @Test
    void skyKaijuTakesOffWhenPlayerNearThenPerchesAgain() {
        MinecraftServer server = Main.flatServer();
        class_3218 world = server.overworld;
        SkyKaijuEntity kaiju = spawn(KaijuEntities.SKY_KAIJU, world, 0.5, 65, 0.5);
        class_3222 player = Main.join(server, "Watcher", 0.5, 65, 45.5);
        tick(server, 10);
        assertFalse(kaiju.isFlying());

        player.method_5814(0.5, 65, 30.5);
        tick(server, 1);
        assertEquals(SkyKaijuEntity.TAKEOFF, kaiju.getMode());
        assertSame(player, kaiju.method_5968());
        tick(server, 20);
        assertTrue(kaiju.method_23318() > 70);

        player.spectator = true;
        int i = 0;
        while (kaiju.isFlying() && i++ < 600) server.tick();
        assertFalse(kaiju.isFlying());
        assertEquals(new class_2338(0, 65, 0), kaiju.method_24515());
    }

    @Test
    void skyKaijuDiveHurtsPlayerBelowAndFallsWhenKilled() {
        MinecraftServer server = Main.flatServer();
        class_3218 world = server.overworld;
        SkyKaijuEntity kaiju = spawn(KaijuEntities.SKY_KAIJU, world, 0.5, 85, 0.5);
        class_3222 player = Main.join(server, "Below", 0.5, 65, 0.5);
        kaiju.method_5980(player);
        kaiju.forceMode(SkyKaijuEntity.DIVE, 0);
        int i = 0;
        while (kaiju.getMode() == SkyKaijuEntity.DIVE && i++ < SkyKaijuEntity.DIVE_MAX) server.tick();
        assertEquals(SkyKaijuEntity.CLIMB, kaiju.getMode());
        assertEquals(20f - 15f, player.method_6032(), 1e-3);

        // killed in the air it falls, and is removed 40 ticks after it crashes
        kaiju.method_64397(world, world.method_48963().method_48802(player), 1000f);
        for (i = 0; i < 240 && !kaiju.method_31481(); i++) server.tick();
        assertEquals(65, kaiju.method_23318(), 1e-6);
        assertTrue(i < 200, "removed after " + i);
    }

    @Test
    void skyKaijuFireballsFlyPastItsHeadToTheTarget() {
        MinecraftServer server = Main.flatServer();
        class_3218 world = server.overworld;
        SkyKaijuEntity kaiju = spawn(KaijuEntities.SKY_KAIJU, world, 0.5, 77, 0.5);
        class_3222 player = Main.join(server, "Targeted", 0.5, 65, 25.5);
        kaiju.method_5980(player);
        kaiju.forceMode(SkyKaijuEntity.FIRE, 0);
        // its mouth lies inside its own head sphere: each of the three fireballs flies on and bursts at the target
        Set<class_1297> fireballs = new HashSet<>();
        for (int i = 0; i < SkyKaijuEntity.FIRE_TICKS + 25; i++) {
            server.tick();
            world.entities.stream().filter(class_1674.class::isInstance).forEach(fireballs::add);
        }
        assertEquals(3, fireballs.size());
        for (class_1297 fireball : fireballs) {
            assertTrue(fireball.method_31481() && fireball.method_5858(player) < 9, "burst at " + fireball.method_73189());
        }
        assertTrue(player.method_6032() < 20f);
        assertEquals(kaiju.method_6063(), kaiju.method_6032(), 1e-3);
    }

    @Test
    void homeSleepingAndPerchedSurviveSaveAndLoad() {
        MinecraftServer server = Main.flatServer();
        class_3218 world = server.overworld;
        ArmoredKaijuEntity armored = spawn(KaijuEntities.ARMORED_KAIJU, world, 3.5, 65, 4.5);
        SkyKaijuEntity sky = spawn(KaijuEntities.SKY_KAIJU, world, -7.5, 65, 2.5);
        sky.forceMode(SkyKaijuEntity.CIRCLE, 0);
        class_1297[] loaded = new class_1297[2];
        class_1297[] saved = {armored, sky};
        for (int i = 0; i < 2; i++) {
            class_11372 view = new class_11372();
            saved[i].writeData(view);
            loaded[i] = saved[i].method_5864().method_5883(world, class_3730.field_16461);
            loaded[i].readData(new class_11368(view));
            loaded[i].method_5808(20.5, 65, 20.5, 0f, 0f);
            world.method_8649(loaded[i]);
        }
        ArmoredKaijuEntity a = (ArmoredKaijuEntity) loaded[0];
        SkyKaijuEntity s = (SkyKaijuEntity) loaded[1];
        assertTrue(a.method_6113());
        assertEquals(SkyKaijuEntity.RETURN, s.getMode());
        // awake with no one near, each heads back to the home it was saved with and rests there
        a.setSleeping(false);
        tick(server, 400);
        assertTrue(a.method_6113());
        assertTrue(a.method_24515().method_19770(new class_243(3.5, 65, 4.5)) <= 16);
        assertEquals(SkyKaijuEntity.PERCH, s.getMode());
        assertEquals(new class_2338(-8, 65, 2), s.method_24515());
    }
}
