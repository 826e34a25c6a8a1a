package com.example.kaiju;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.List;

import com.example.kaiju.client.ArmoredKaijuModel;
import com.example.kaiju.client.KaijuModel;
import com.example.kaiju.client.KaijuRenderState;
import com.example.kaiju.client.KaijuRenderer;
import com.example.kaiju.client.SkyKaijuModel;
import com.example.kaiju.client.SpawnlingModel;

import net.fabricmc.loader.standin.Loader;
import net.minecraft.class_11659;
import net.minecraft.class_1007;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1322;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3300;
import net.minecraft.class_3730;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_5498;
import net.minecraft.class_630;
import net.minecraft.class_742;
import net.minecraft.class_746;
import net.minecraft.class_759;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.class_9779;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientRenderTest {
    private static class_310 client;

    @BeforeAll
    static void load() throws Exception {
        Loader.load();
        client = class_310.method_1551();
        client.renderDispatcher.method_14491(new class_3300());
    }

    /** A fresh client world whose own player is transformed, as the attribute sync would leave it. */
    private static class_746 joinTransformed(class_5498 perspective) {
        client.field_1690.method_31043(perspective);
        class_746 player = client.join("Kaiju");
        player.method_5996(class_5134.field_47760).method_26837(
                new class_1322(Kaiju.FORM_ID, 9.0, class_1322.class_1323.field_6328));
        return player;
    }

    private static class_11659 renderWorld() {
        class_11659 queue = new class_11659();
        client.worldRenderer.renderEntities(new class_4184(), new class_9779(0f), new class_4587(), queue);
        assertTextures(queue);
        return queue;
    }

    private static void assertTextures(class_11659 queue) {
        for (class_11659.Submit submit : queue.submitted) {
            class_2960 texture = submit.layer().texture();
            if (texture.namespace().equals("kaiju")) {
                assertNotNull(resource(texture.path()), texture.toString());
            }
        }
    }

    private static Object resource(String path) {
        return ClientRenderTest.class.getResource("/assets/kaiju/" + path);
    }

    private static boolean drew(class_11659 queue, Class<?> model, String texture) {
        return queue.submitted.stream().anyMatch(s -> model.isInstance(s.model())
                && s.layer().texture().path().equals("textures/entity/" + texture + ".png"));
    }

    private static boolean drewVanillaHand(class_11659 queue) {
        return queue.submitted.stream().anyMatch(s -> s.layer().texture().equals(class_759.SKIN));
    }

    @Test
    void transformedPlayerIsDrawnAsTheKaijuEvenInFirstPerson() {
        class_746 player = joinTransformed(class_5498.field_26664);
        class_742 plain = new class_742(client.field_1687, "Plain");
        client.field_1687.method_8649(plain);

        assertInstanceOf(KaijuRenderer.class, client.renderDispatcher.method_3953(player));
        assertInstanceOf(class_1007.class, client.renderDispatcher.method_3953(plain));
        class_11659 queue = renderWorld();
        assertTrue(drew(queue, KaijuModel.class, "kaiju"));
        assertTrue(drew(queue, KaijuModel.class, "kaiju_eyes"));
    }

    @Test
    void firstPersonShowsClawsForTheKaijuAndHandsOtherwise() {
        class_746 player = joinTransformed(class_5498.field_26664);
        class_11659 queue = new class_11659();
        client.renderHand(0f, new class_4587(), queue);
        assertTextures(queue);
        assertEquals(2, queue.submitted.size());
        class_630 arm = (class_630) queue.submitted.get(0).model();
        assertTrue(arm.method_41919("hand"));
        assertFalse(drewVanillaHand(queue));

        player.method_5996(class_5134.field_47760).method_6200(Kaiju.FORM_ID);
        queue = new class_11659();
        client.renderHand(0f, new class_4587(), queue);
        assertTrue(drewVanillaHand(queue));
    }

    @Test
    void eachBossAndMobRendererDrawsItsModel() {
        client.field_1690.method_31043(class_5498.field_26665);
        Object[][] cases = {{KaijuMod.KAIJU_BOSS, KaijuModel.class, "kaiju", "kaiju_eyes"},
                {KaijuEntities.SPAWNLING, SpawnlingModel.class, "spawnling", "spawnling_glow"},
                {KaijuEntities.ARMORED_KAIJU, ArmoredKaijuModel.class, "armored_kaiju", "armored_kaiju_glow"},
                {KaijuEntities.SKY_KAIJU, SkyKaijuModel.class, "sky_kaiju", "sky_kaiju_glow"}};
        for (Object[] c : cases) {
            client.join("Watcher");
            client.field_1687.method_8649(((class_1299<?>) c[0]).method_5883(client.field_1687, class_3730.field_16461));
            class_11659 queue = renderWorld();
            for (int i = 2; i < 4; i++) assertTrue(drew(queue, (Class<?>) c[1], (String) c[i]), (String) c[i]);
        }
    }

    @Test
    void releaseChoosesNovaAfterALongChargeAndBreathAfterATap() {
        class_746 player = joinTransformed(class_5498.field_26665);
        player.equip(class_1304.field_6173, new class_1799(KaijuMod.TRANSFORMER));
        KaijuRenderState charge = release(player, 10);
        assertTrue(charge.nova >= 0f && charge.breathWindup == -1f);
        for (int i = 0; i < 20; i++) client.tick();
        KaijuRenderState tap = release(player, 3);
        assertTrue(tap.breathWindup >= 0f && tap.nova == -1f);
        // The transformed player is a giant in the client world: found by its head, far above its feet.
        assertTrue(client.field_1687.method_8333(null, new class_238(0, 14, 0, 1, 15, 1), e -> true).contains(player));

        for (int i = 0; i < 25; i++) client.tick();
        class_11659 queue = renderWorld();
        assertTrue(drew(queue, class_630.class, "kaiju_beam"), "third-person beam while the breath fires");

        var world = client.field_1687;
        client.field_1687 = null;
        client.tick();
        client.field_1687 = world;
        assertEquals(-1f, state(player).breathFire, "trackers cleared without a world");
    }

    private static KaijuRenderState release(class_746 player, int ticks) {
        player.method_6019(class_1268.field_5808);
        for (int i = 0; i < ticks; i++) client.tick();
        player.stopUsingItem();
        client.tick();
        return state(player);
    }

    private static KaijuRenderState state(class_746 player) {
        return (KaijuRenderState) client.renderDispatcher.createState(player, 0f);
    }

    @Test
    void everyItemHasItsModelAndTexture() {
        for (class_1792 item : class_7923.field_41178) {
            class_2960 id = class_7923.field_41178.getId(item);
            if (!id.namespace().equals("kaiju") || item instanceof class_1747) continue;
            String path = id.path();
            for (String file : List.of("items/" + path + ".json", "models/item/" + path + ".json",
                    "textures/item/" + path + ".png")) {
                assertNotNull(resource(file), file);
            }
        }
        // Worn armor and the glider draw from the equipment assets that they name, layer by layer.
        for (class_5321<?> asset : List.of(KaijuItems.SCALE_ARMOR.assetId(), KaijuItems.CARAPACE_ARMOR.assetId(),
                new class_1799(KaijuItems.MEMBRANE_GLIDER).method_57824(class_9334.field_54196).assetId())) {
            String file = "equipment/" + asset.id().path() + ".json";
            assertNotNull(resource(file), file);
            JsonObject layers = new JsonParser().parse(new InputStreamReader(
                    ClientRenderTest.class.getResourceAsStream("/assets/kaiju/" + file))).getAsJsonObject().getAsJsonObject("layers");
            assertFalse(layers.entrySet().isEmpty(), file);
            for (var layer : layers.entrySet()) {
                for (JsonElement entry : layer.getValue().getAsJsonArray()) {
                    String texture = "textures/entity/equipment/" + layer.getKey() + "/"
                            + entry.getAsJsonObject().get("texture").getAsString().split(":")[1] + ".png";
                    assertNotNull(resource(texture), texture);
                }
            }
        }
    }
}
