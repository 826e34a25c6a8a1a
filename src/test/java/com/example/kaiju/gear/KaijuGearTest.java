package com.example.kaiju.gear;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.kaiju.KaijuItems;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.standin.Loader;
import net.fabricmc.loader.standin.Main;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_5134;
import net.minecraft.class_746;
import net.minecraft.class_8111;
import net.minecraft.class_9779;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class KaijuGearTest {
    private static final class_1304[] ARMOR = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};

    @BeforeAll
    static void load() throws Exception {
        Loader.load();
    }

    private static void wear(class_1309 entity, class_1792... pieces) {
        for (int i = 0; i < pieces.length; i++) entity.equip(ARMOR[i], new class_1799(pieces[i]));
    }

    private static class_1799 hold(class_3222 player, class_1792 item) {
        class_1799 stack = new class_1799(item);
        player.equip(class_1304.field_6173, stack);
        return stack;
    }

    private static List<String> tooltip(class_1792 item) {
        List<String> keys = new ArrayList<>();
        item.method_67187(new class_1799(item), null, null, t -> keys.add(t.key() + t.args()), null);
        return keys;
    }

    @Test
    void armorGivesSetBonusesAndCarapaceCutsOnlyExplosions() {
        MinecraftServer server = Main.flatServer();
        class_3218 world = server.overworld;
        class_3222 carapace = Main.join(server, "Carapace", 0.5, 65, 0.5);
        class_3222 mixed = Main.join(server, "Mixed", 3.5, 65, 0.5);
        class_3222 three = Main.join(server, "Three", 6.5, 65, 0.5);
        wear(carapace, KaijuItems.CARAPACE_HELMET, KaijuItems.CARAPACE_CHESTPLATE, KaijuItems.CARAPACE_LEGGINGS, KaijuItems.CARAPACE_BOOTS);
        wear(mixed, KaijuItems.SCALE_HELMET, KaijuItems.CARAPACE_CHESTPLATE, KaijuItems.SCALE_LEGGINGS, KaijuItems.CARAPACE_BOOTS);
        wear(three, KaijuItems.CARAPACE_HELMET, KaijuItems.CARAPACE_CHESTPLATE, KaijuItems.CARAPACE_LEGGINGS);
        for (int i = 0; i < 20; i++) server.tick();

        assertTrue(carapace.method_6059(class_1294.field_5918) && carapace.method_6059(class_1294.field_5907));
        assertTrue(mixed.method_6059(class_1294.field_5918));
        assertFalse(mixed.method_6059(class_1294.field_5907));
        assertFalse(three.method_6059(class_1294.field_5918) || three.method_6059(class_1294.field_5907));

        carapace.method_5996(class_5134.field_23716).base = 100;
        carapace.method_6033(100);
        carapace.method_64397(world, world.method_48963().explosion(null), 40);
        assertEquals(80, carapace.method_6032(), 1e-4);
        carapace.method_64397(world, new class_1282(class_8111.field_42353, null), 10);
        carapace.method_64397(world, world.method_48963().method_48802(mixed), 10);
        assertEquals(60, carapace.method_6032(), 1e-4);
        mixed.method_5996(class_5134.field_23716).base = 100;
        mixed.method_6033(100);
        mixed.method_64397(world, world.method_48963().explosion(three), 40);
        assertEquals(70, mixed.method_6032(), 1e-4);

        assertEquals(List.of("item.kaiju.set_bonus[]", "item.kaiju.set_bonus.carapace[]", "item.kaiju.carapace.blast[]"),
                tooltip(KaijuItems.CARAPACE_LEGGINGS));
        assertEquals(List.of("item.kaiju.set_bonus[]", "item.kaiju.set_bonus.scale[]"), tooltip(KaijuItems.SCALE_BOOTS));
    }

    @Test
    void hammerSlamsLivingEntitiesWithinFiveBlocks() {
        MinecraftServer server = Main.flatServer();
        class_3218 world = server.overworld;
        class_3222 user = Main.join(server, "Smith", 0.5, 65, 0.5);
        class_3222 near = Main.join(server, "Near", 2.5, 65, 0.5);
        class_3222 far = Main.join(server, "Far", 0.5, 65, 7.5);
        class_3222 creative = Main.join(server, "Creative", -1.5, 65, 0.5);
        creative.creative = true;
        class_1799 hammer = hold(user, KaijuItems.CARAPACE_HAMMER);

        KaijuItems.CARAPACE_HAMMER.method_7836(world, user, class_1268.field_5808);

        assertEquals(20 - 9 * 0.8f, near.method_6032(), 1e-4);
        assertTrue(near.method_18798().field_1352 > 0);
        assertEquals(20, far.method_6032());
        assertEquals(20, creative.method_6032());
        assertEquals(20, user.method_6032());
        assertEquals(3, hammer.method_7919());
        assertTrue(user.method_7357().method_7904(hammer));
    }

    @Test
    void bladeSlashStopsAtWallsAndHitsIgnite() {
        MinecraftServer server = Main.flatServer();
        class_3218 world = server.overworld;
        class_3222 user = Main.join(server, "Blade", 0.5, 65, 0.5);
        class_3222 open = Main.join(server, "Open", 0.5, 65, 8.5);
        class_3222 hidden = Main.join(server, "Hidden", 0.5, 65, 14.5);
        for (int y = 65; y < 69; y++) world.method_8652(new class_2338(0, y, 11), class_2246.field_10340.method_9564(), 3);
        class_1799 blade = hold(user, KaijuItems.ATOMIC_BLADE);

        KaijuItems.ATOMIC_BLADE.method_7836(world, user, class_1268.field_5808);

        assertEquals(6, open.method_6032(), 1e-4);
        assertEquals(120, open.fireTicks);
        assertTrue(open.method_18798().field_1350 > 0);
        assertEquals(20, hidden.method_6032());
        assertEquals(0, hidden.fireTicks);
        assertEquals(2, blade.method_7919());
        assertTrue(user.method_7357().method_7904(blade));

        KaijuItems.ATOMIC_BLADE.method_7873(blade, hidden, user);
        assertEquals(100, hidden.fireTicks);
    }

    @Test
    void gliderBoostsFiveTimesThenRefillsOnLanding() {
        MinecraftServer server = Main.flatServer();
        class_3222 player = Main.join(server, "Glider", 0.5, 90, 0.5);
        class_310 client = class_310.method_1551();
        class_746 local = client.join("Glider");
        ClientPlayNetworking.connect(player);
        class_1799 glider = new class_1799(KaijuItems.MEMBRANE_GLIDER);
        player.equip(class_1304.field_6174, glider);
        local.equip(class_1304.field_6174, new class_1799(KaijuItems.MEMBRANE_GLIDER));
        assertTrue(player.startGliding() && local.startGliding());

        List<class_243> velocities = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            velocities.add(player.method_18798());
            client.field_1690.field_1903.method_23481(true);
            client.tick();
            client.field_1690.field_1903.method_23481(false);
            client.tick();
            if (i == 1) assertEquals(List.of(true, true, true, false, false), feathers(client));
        }
        for (int i = 1; i < 6; i++) assertTrue(velocities.get(i).field_1350 > velocities.get(i - 1).field_1350, "boost " + i);
        assertEquals(velocities.get(5), player.method_18798());
        assertEquals(10, glider.method_7919());
        assertEquals(0, GliderBoost.remaining(player));
        assertEquals(List.of(false, false, false, false, false), feathers(client));
        assertTrue(client.field_1687.sounds.contains(class_3417.field_14701));
        ClientPlayNetworking.send(new GliderBoost.BoostPayload());
        assertEquals(velocities.get(5), player.method_18798());
        assertEquals(10, glider.method_7919());

        player.method_24830(true);
        local.method_24830(true);
        server.tick();
        assertEquals(5, GliderBoost.remaining(player));
        assertEquals(List.of(), feathers(client));
        local.method_24830(false);
        assertEquals(List.of(true, true, true, true, true), feathers(client));
        assertTrue(tooltip(KaijuItems.MEMBRANE_GLIDER).contains("item.kaiju.membrane_glider.tooltip[5]"));
    }

    private static List<Boolean> feathers(class_310 client) {
        class_332 context = new class_332(320, 240);
        HudElementRegistry.ELEMENTS.get(class_2960.method_60655("kaiju", "glider_boosts")).element()
                .render(context, new class_9779(0));
        return context.drawn.stream().map(s -> s.sprite().path().equals("hud/glider_feather")).toList();
    }
}
