package com.example.kaiju;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import com.example.kaiju.boss.KaijuBossEntity;
import com.example.kaiju.client.ArmoredKaijuRenderer;
import com.example.kaiju.client.KaijuBossRenderer;
import com.example.kaiju.client.SkyKaijuRenderer;
import com.example.kaiju.client.SpawnlingRenderer;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.standin.Loader;
import net.fabricmc.loader.standin.Main;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1935;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5617;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class ModLoadTest {
    private static class_2960 id(String path) {
        return class_2960.method_60655("kaiju", path);
    }

    private static List<class_2960> ids(List<class_1935> items) {
        return items.stream().map(item -> class_7923.field_41178.getId(item.method_8389())).toList();
    }

    @Test
    void modLoadsThroughFabricModJson() throws Exception {
        Loader.load();

        assertInstanceOf(TransformerItem.class, class_7923.field_41178.get(id("transformer")));
        assertNotNull(class_7923.field_41175.get(id("summoning_altar")));
        assertInstanceOf(class_1747.class, class_7923.field_41178.get(id("summoning_altar")));
        List<class_2960> items = Stream.of("kaiju_scale", "carapace_plate", "earth_core", "wing_membrane", "storm_core",
                "summoning_core", "ancient_dorsal_plate", "scale_helmet", "scale_chestplate", "scale_leggings",
                "scale_boots", "carapace_helmet", "carapace_chestplate", "carapace_leggings", "carapace_boots",
                "membrane_glider", "carapace_hammer", "atomic_blade", "spawnling_spawn_egg",
                "armored_kaiju_spawn_egg", "sky_kaiju_spawn_egg", "kaiju_boss_spawn_egg").map(ModLoadTest::id).toList();
        for (class_2960 item : items) assertNotNull(class_7923.field_41178.get(item), item.toString());

        MinecraftServer server = Main.flatServer();
        double[] maxHealth = {600, 16, 220, 180};
        String[] types = {"kaiju_boss", "spawnling", "armored_kaiju", "sky_kaiju"};
        for (int i = 0; i < types.length; i++) {
            class_1299<?> type = class_7923.field_41177.get(id(types[i]));
            class_1309 entity = (class_1309) type.method_5883(server.overworld, class_3730.field_16461);
            assertEquals(maxHealth[i], entity.method_6063(), types[i]);
        }
        assertInstanceOf(KaijuBossEntity.class, KaijuMod.KAIJU_BOSS.method_5883(server.overworld, class_3730.field_16461));

        assertNotNull(class_7923.field_41147.get(id("city")));
        assertNotNull(class_7923.field_41146.get(id("city_lot")));
        assertNotNull(class_7923.field_41146.get(id("city_edge")));

        List<class_2960> tab = ids(class_7923.field_44687.get(id("kaiju")).entries());
        assertEquals(Stream.concat(Stream.of(id("transformer"), id("summoning_altar")), items.stream()).toList(), tab);
        assertEquals(items.subList(18, 22), ids(ItemGroupEvents.entries().get(class_7706.field_40205)));

        assertInstanceOf(KaijuBossRenderer.class, create(KaijuMod.KAIJU_BOSS));
        assertInstanceOf(SpawnlingRenderer.class, create(KaijuEntities.SPAWNLING));
        assertInstanceOf(ArmoredKaijuRenderer.class, create(KaijuEntities.ARMORED_KAIJU));
        assertInstanceOf(SkyKaijuRenderer.class, create(KaijuEntities.SKY_KAIJU));

        class_3222 player = Main.join(server, "Player", 0.5, 65, 0.5);
        Kaiju.transform(player);
        for (int i = 0; i < 40; i++) server.tick();
        assertTrue(Kaiju.isTransformed(player));
        assertInstanceOf(GiantTracker.class, server.overworld);
    }

    private static Object create(class_1299<?> type) {
        return EntityRendererRegistry.FACTORIES.get(type).method_32166(new class_5617.class_5618());
    }
}
