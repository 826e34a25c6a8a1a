package com.example.kaiju;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import com.example.kaiju.boss.KaijuBossEntity;
import com.example.kaiju.mob.SpawnlingEntity;

import net.fabricmc.loader.standin.Loader;
import net.fabricmc.loader.standin.Main;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1667;
import net.minecraft.class_174;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_8111;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BossTest {
    @BeforeAll
    static void load() throws Exception {
        Loader.load();
    }

    private static <T> List<T> all(class_3218 world, Class<T> type) {
        return world.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    private static String last(List<class_2561> messages) {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1).key();
    }

    // a boss facing south (+z) at (0.5, 65, 0.5)
    private static KaijuBossEntity boss(class_3218 world) {
        KaijuBossEntity boss = KaijuMod.KAIJU_BOSS.method_5883(world, class_3730.field_16461);
        boss.method_5808(0.5, 65, 0.5, 0, 0);
        world.method_8649(boss);
        return boss;
    }

    private static void hurt(KaijuBossEntity boss, class_3222 by, float amount) {
        boss.method_64397((class_3218) boss.method_73183(), new class_1282(class_8111.PLAYER_ATTACK, by), amount);
    }

    @Test
    void altarSummonsTheBossWithACoreOnlyWhenNoneIsAwake() {
        MinecraftServer server = Main.flatServer();
        class_3218 world = server.overworld;
        class_2338 altar = new class_2338(0, 65, 0);
        world.method_8652(altar, KaijuMod.SUMMONING_ALTAR.method_9564(), 3);
        class_3222 player = Main.join(server, "Summoner", 0.5, 65, -4.5);
        class_3222 far = Main.join(server, "Far", 0.5, 65, 250.5);
        class_3965 hit = new class_3965(new class_243(0.5, 66, 0.5), altar, false);

        class_1799 star = new class_1799(class_1802.field_8137);
        player.equip(class_1304.field_6173, star);
        assertEquals(class_1269.field_5812, world.method_8320(altar).use(world, player, class_1268.field_5808, hit));
        assertEquals("message.kaiju.altar.need_core", last(player.actionBar));
        assertEquals(1, star.method_7947());

        player.equip(class_1304.field_6173, class_1799.field_8037);
        world.method_8320(altar).use(world, player, class_1268.field_5808, hit);
        assertEquals("message.kaiju.altar.hint", last(player.actionBar));

        class_1799 cores = new class_1799(KaijuItems.SUMMONING_CORE, 2);
        player.equip(class_1304.field_6173, cores);
        int criteria = class_174.field_1182.triggered.size();
        assertEquals(class_1269.field_5812, world.method_8320(altar).use(world, player, class_1268.field_5808, hit));
        assertEquals(1, cores.method_7947());
        KaijuBossEntity boss = all(world, KaijuBossEntity.class).get(0);
        assertEquals(new class_243(0.5, 65, 18.5), boss.method_73189());
        assertEquals(180.0F, boss.method_36454(), 0.01F);
        assertSame(player, boss.method_5968());
        assertEquals(4, all(world, class_1538.class).size());
        assertEquals("message.kaiju.altar.summon", last(player.chat));
        assertNull(last(far.chat));
        assertEquals(Map.entry(player, (class_1297) boss), class_174.field_1182.triggered.get(criteria));

        assertEquals(class_1269.field_5814, world.method_8320(altar).use(world, player, class_1268.field_5808, hit));
        assertEquals("message.kaiju.altar.busy", last(player.actionBar));
        assertEquals(1, cores.method_7947());
        assertEquals(1, all(world, KaijuBossEntity.class).size());
    }

    @Test
    void bossTargetsTheNearestFairPlayerAndClawsIt() {
        MinecraftServer server = Main.flatServer();
        class_3218 world = server.overworld;
        KaijuBossEntity boss = boss(world);
        class_3222 creative = Main.join(server, "Creative", 0.5, 65, 4.5);
        creative.creative = true;
        class_3222 player = Main.join(server, "Target", 0.5, 65, 20.5);
        for (int i = 0; i < 20 && boss.method_5968() == null; i++) server.tick();
        assertSame(player, boss.method_5968());

        float health = player.method_6032();
        for (int i = 0; i < 80 && player.method_6032() == health; i++) server.tick();
        assertTrue(player.method_6032() < health);
        assertEquals(KaijuBossEntity.MELEE, boss.getAttack());
        assertEquals(KaijuBossEntity.MELEE_HIT, boss.getAttackTicks());

        // the claw killed the player: a dead target is dropped
        assertFalse(player.method_5805());
        server.tick();
        assertNull(boss.method_5968());
    }

    @Test
    void bossTurnsToClawATargetBehindItAndTakesRevengeOnAFarAttacker() {
        MinecraftServer server = Main.flatServer();
        class_3218 world = server.overworld;
        KaijuBossEntity boss = boss(world);
        // its target stands six blocks straight behind it: it turns its body round and claws
        class_3222 player = Main.join(server, "Behind", 0.5, 65, -5.5);
        boss.method_5980(player);
        for (int i = 0; i < 60 && player.method_6032() == 20f; i++) server.tick();
        assertTrue(player.method_6032() < 20f);
        assertEquals(KaijuBossEntity.MELEE, boss.getAttack());

        // hurt by a player a hundred blocks away, it takes that player as its target
        class_3222 far = Main.join(server, "Sniper", 100.5, 65, 0.5);
        hurt(boss, far, 1);
        server.tick();
        assertSame(far, boss.method_5968());
    }

    @Test
    void broodComesOnceAtHalfHealthAndTheBossBarFollows() throws Exception {
        MinecraftServer server = Main.flatServer();
        class_3218 world = server.overworld;
        KaijuBossEntity boss = boss(world);
        class_3222 player = Main.join(server, "Brood", 0.5, 65, 60.5);
        boss.method_5980(player);
        server.tick();
        Field field = KaijuBossEntity.class.getDeclaredField("bossBar");
        field.setAccessible(true);
        class_3213 bar = (class_3213) field.get(boss);
        assertEquals(List.of(player), bar.players);

        hurt(boss, player, 299);
        server.tick();
        assertEquals(0, all(world, SpawnlingEntity.class).size());
        hurt(boss, player, 1);
        server.tick();
        assertEquals(0.5F, bar.percent);
        List<SpawnlingEntity> brood = all(world, SpawnlingEntity.class);
        assertEquals(4 + world.method_8407().method_5461(), brood.size());
        for (SpawnlingEntity spawnling : brood) {
            assertSame(player, spawnling.method_5968());
            assertEquals(65.0, spawnling.method_23318());
        }

        boss.method_6033(boss.method_6063());
        hurt(boss, player, 400);
        server.tick();
        assertEquals(brood.size(), all(world, SpawnlingEntity.class).size());
    }

    @Test
    void arrowThroughTheTailHitsTheBoss() {
        MinecraftServer server = Main.flatServer();
        class_3218 world = server.overworld;
        KaijuBossEntity boss = boss(world);
        server.tick();
        // crosses the tail ten blocks behind the boss, far outside its vanilla hitbox
        class_1667 arrow = new class_1667(world, -12.0, 71.0, -10.0);
        arrow.method_18799(new class_243(3.0, 0, 0));
        world.method_8649(arrow);
        for (int i = 0; i < 10 && !arrow.method_31481(); i++) server.tick();
        assertTrue(arrow.method_31481());
        assertTrue(boss.method_6032() < boss.method_6063());
    }

    @Test
    void deathTakesOneHundredTwentyTicksAndDropsTheTransformer() {
        MinecraftServer server = Main.flatServer();
        class_3218 world = server.overworld;
        KaijuBossEntity boss = boss(world);
        class_3222 player = Main.join(server, "Killer", 0.5, 65, 15.5);
        server.tick();
        player.method_24830(true);
        hurt(boss, player, 1000);
        class_1542 drop = all(world, class_1542.class).get(0);
        assertTrue(drop.stack.method_31574(KaijuMod.TRANSFORMER) && drop.neverDespawn && drop.glowing);
        for (int i = 0; i < 59; i++) server.tick();
        assertTrue(player.method_18798().field_1351 <= 0.0);
        server.tick();
        assertTrue(player.method_18798().field_1351 > 0.0, "the tremor throws grounded players up");
        for (int i = 60; i < 119; i++) server.tick();
        assertFalse(boss.method_31481());
        server.tick();
        assertTrue(boss.method_31481());
        assertFalse(world.entities.contains(boss));
    }
}
