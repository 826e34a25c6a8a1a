package com.example.kaiju;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.loader.standin.Loader;
import net.fabricmc.loader.standin.Main;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1322;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class TransformerTest {
    private static final class_1268 HAND = class_1268.field_5808;

    private static class_3222 holdingTransformer(MinecraftServer server) throws Exception {
        Loader.load();
        class_3222 player = Main.join(server, "Player", 0.5, 65, 0.5);
        player.equip(class_1304.field_6173, new class_1799(KaijuMod.TRANSFORMER));
        return player;
    }

    private static List<String> keys(List<class_2561> texts) {
        return texts.stream().map(class_2561::key).toList();
    }

    @Test
    void useTransformsPlainUseOnlySwingsSneakUseReverts() throws Exception {
        MinecraftServer server = Main.flatServer();
        class_3222 player = holdingTransformer(server);
        class_1799 stack = player.method_6047();

        // On the client world nothing happens.
        assertEquals(class_1269.field_5812, stack.method_7909().method_7836(class_310.method_1551().join("Client").method_73183(), player, HAND));
        assertFalse(Kaiju.isTransformed(player));
        assertFalse(player.method_7357().method_7904(stack));

        assertEquals(class_1269.field_5812, stack.method_7909().method_7836(server.overworld, player, HAND));
        assertTrue(Kaiju.isTransformed(player));
        assertEquals(10.0, player.method_45325(class_5134.field_47760));
        assertEquals(200.0f, player.method_6063());
        assertEquals(200.0f, player.method_6032());
        assertEquals(31.0, player.method_45325(class_5134.field_23721));
        assertEquals(20.0, player.method_45325(class_5134.field_23724));
        assertEquals(0.2, player.method_45325(class_5134.field_23719), 1e-9);
        class_1293 fire = player.method_6112(class_1294.field_5918);
        assertTrue(fire.method_48559());
        assertFalse(fire.showParticles);
        assertEquals(List.of("message.kaiju.transform"), keys(player.actionBar));
        class_8779 advancement = server.method_3851().method_12896(class_2960.method_60655("kaiju", "transform"));
        assertEquals(Set.of("transform"), player.method_14236().granted.get(advancement));
        assertEquals(Set.of("transform"), advancement.criteria());
        for (int i = 0; i < 39; i++) server.tick();
        assertTrue(player.method_7357().method_7904(stack));
        server.tick();
        assertFalse(player.method_7357().method_7904(stack));

        assertEquals(class_1269.field_21466, stack.method_7909().method_7836(server.overworld, player, HAND));
        assertTrue(Kaiju.isTransformed(player));
        assertEquals(1, player.actionBar.size());
        assertFalse(player.method_7357().method_7904(stack));

        player.sneaking = true;
        assertEquals(class_1269.field_5812, stack.method_7909().method_7836(server.overworld, player, HAND));
        assertFalse(Kaiju.isTransformed(player));
        assertEquals(1.0, player.method_45325(class_5134.field_47760));
        assertEquals(20.0f, player.method_6063());
        assertEquals(20.0f, player.method_6032());
        assertEquals(0.1, player.method_45325(class_5134.field_23719), 1e-9);
        assertNull(player.method_6112(class_1294.field_5918));
        assertEquals(List.of("message.kaiju.transform", "message.kaiju.revert"), keys(player.actionBar));
        assertTrue(player.method_7357().method_7904(stack));
    }

    @Test
    void serverTickKeepsTheFormAndForgetsDeadOrSpectatingPlayers() throws Exception {
        MinecraftServer server = Main.flatServer();
        class_3222 player = holdingTransformer(server);
        Kaiju.transform(player);

        player.method_6016(class_1294.field_5918);
        player.method_5996(class_5134.field_23716).method_26837(new class_1322(Kaiju.FORM_ID, 1.0, class_1322.class_1323.field_6328));
        server.tick();
        assertTrue(player.method_6112(class_1294.field_5918).method_48559());
        for (int i = 0; i < 19; i++) server.tick();
        assertEquals(200.0f, player.method_6063());

        AtomicBreath.start(player);
        player.spectator = true;
        server.tick();
        assertFalse(AtomicBreath.isActive(player));

        player.spectator = false;
        AtomicBreath.start(player);
        player.method_6033(0.0f);
        server.tick();
        assertFalse(AtomicBreath.isActive(player));
    }

    @Test
    void tooltipGivesSevenTranslatedLines() throws Exception {
        Loader.load();
        List<class_2561> lines = new ArrayList<>();
        class_1799 stack = new class_1799(KaijuMod.TRANSFORMER);
        stack.method_7909().method_67187(stack, null, null, lines::add, null);

        List<String> parts = List.of("transform", "breath", "charge", "claw", "leap", "revert", "sneak");
        assertEquals(parts.stream().map(p -> "item.kaiju.transformer.tooltip." + p).toList(), keys(lines));
        JsonObject lang = new JsonParser().parse(new InputStreamReader(
                getClass().getResourceAsStream("/assets/kaiju/lang/en_us.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String key : keys(lines)) assertTrue(lang.has(key), key);
    }
}
