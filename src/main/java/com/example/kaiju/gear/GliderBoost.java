/*
 * Counts glider boost charges on the server in one static map from player UUID to charges spent.
 * register must run first: it declares the client request and the server count payloads and routes
 * each request to boost. boost checks gliding and the chest item, spends a charge, sends the new
 * count, then rewrites the player's velocity and wears the glider. tick clears the record once the
 * player touches ground or water, and forget drops it outright. A player with no entry has all
 * five charges.
 */
package com.example.kaiju.gear;

import com.example.kaiju.KaijuItems;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2743;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Membrane glider boosts: while gliding with the glider worn, a client request
 * spends one of five charges to push the player along their look. Charges
 * refill on touching ground or water, and the remaining count is sent to the
 * client in a custom payload.
 */
public final class GliderBoost {

    public static final int MAX_BOOSTS = 5;

    /**
     * Stores spent charges, not remaining ones, so a missing key means full charges; being static
     * and keyed by UUID, an entry lasts across worlds until tick or forget removes it.
     */
    private static final Map<UUID, Integer> USED = new HashMap<>();

    private GliderBoost() {
    }

    public static void register() {
        // Both payload types are registered before the receiver that handles the request.
        PayloadTypeRegistry.playC2S().register(BoostPayload.ID, BoostPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CountPayload.ID, CountPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(BoostPayload.ID,
                (payload, context) -> boost(context.player()));
    }

    /** Sent by the server with the remaining charge count. */
    public record CountPayload(int remaining) implements class_8710 {
        public static final class_8710.class_9154<CountPayload> ID =
                new class_8710.class_9154<>(class_2960.method_60655("kaiju", "glider_boost_count"));
        public static final class_9139<class_9129, CountPayload> CODEC =
                class_9135.field_48550.method_56430().method_56432(CountPayload::new, CountPayload::remaining);

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /** Sent by the client to request a boost. */
    public record BoostPayload() implements class_8710 {
        public static final class_8710.class_9154<BoostPayload> ID =
                new class_8710.class_9154<>(class_2960.method_60655("kaiju", "glider_boost"));
        public static final class_9139<class_9129, BoostPayload> CODEC =
                class_9139.method_56431(new BoostPayload());

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public static boolean wearsGlider(class_1657 player) {
        // Only the chest slot is checked.
        return player.method_6118(class_1304.field_6174).method_31574(KaijuItems.MEMBRANE_GLIDER);
    }

    /** Charges the player has left. */
    public static int remaining(class_1657 player) {
        // With 2 charges spent, 5 - 2 = 3 remain.
        return MAX_BOOSTS - USED.getOrDefault(player.method_5667(), 0);
    }

    public static void boost(class_3222 player) {
        // Boosts only apply while gliding with the glider worn.
        if (!player.method_6128() || !wearsGlider(player)) {
            return;
        }
        int used = USED.getOrDefault(player.method_5667(), 0);
        // With every charge spent the count is still resent, so the client learns it has 0 left.
        if (used >= MAX_BOOSTS) {
            sync(player);
            return;
        }
        USED.put(player.method_5667(), used + 1);
        sync(player);

        class_243 look = player.method_5720();
        class_243 velocity = player.method_18798();
        // Shoot forward along the look, trimming motion that's going against it.
        class_243 boosted = velocity.method_1019(look.method_1021(0.9))
                .method_1019(look.method_1021(1.9).method_1020(velocity).method_1021(0.3));
        player.method_18799(boosted);
        // The new velocity is sent over the player's own connection right away.
        player.field_13987.method_14364(new class_2743(player));
        // Each boost costs the glider 2 durability.
        player.method_6118(class_1304.field_6174).method_7970(2, player, class_1304.field_6174);

        class_3218 world = player.method_51469();
        // Effects spawn 1.2 blocks behind the player along the look and 0.6 up.
        class_243 burst = player.method_73189().method_1031(0, 0.6, 0).method_1020(look.method_1021(1.2));
        world.method_65096(class_2398.field_11248, burst.field_1352, burst.field_1351, burst.field_1350,
                12, 0.3, 0.3, 0.3, 0.08);
        world.method_65096(class_2398.field_11240, burst.field_1352, burst.field_1351, burst.field_1350,
                8, 0.25, 0.25, 0.25, 0.03);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14550, class_3419.field_15248, 1.2f, 1.3f);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14702, class_3419.field_15248, 1.0f, 0.8f);
    }

    private static void sync(class_3222 player) {
        // Clients that cannot receive the count payload simply get no updates.
        if (ServerPlayNetworking.canSend(player, CountPayload.ID)) {
            ServerPlayNetworking.send(player, new CountPayload(remaining(player)));
        }
    }

    /** Refills the charges on touching ground or water. */
    public static void tick(class_3222 player) {
        if (player.method_24828() || player.method_5799()) {
            // Only a player with spent charges is synced, so standing on the ground does not
            // resend the count each tick.
            if (USED.containsKey(player.method_5667())) {
                USED.remove(player.method_5667());
                sync(player);
            }
        }
    }

    /** Drops the player's spent-charge record. */
    public static void forget(class_1657 player) {
        USED.remove(player.method_5667());
    }
}
