package com.example.kaiju.client;

import com.example.kaiju.AtomicBreath;
import com.example.kaiju.GiantTracker;
import com.example.kaiju.Kaiju;
import com.example.kaiju.KaijuEntities;
import com.example.kaiju.KaijuLeap;
import com.example.kaiju.KaijuMod;
import com.example.kaiju.KaijuShape;
import com.example.kaiju.TailSwing;
import com.example.kaiju.gear.GliderBoost;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_742;

public class KaijuClient implements ClientModInitializer {
    /**
     * Keyed by entity id. Entries for players no longer in the world are dropped each tick, and
     * the map is cleared when no world is loaded.
     */
    private static final Map<Integer, Tracker> TRACKERS = new HashMap<>();
    private static boolean jumpWasPressed = false;

    private static final class Tracker {
        boolean using;
        int useTicks;
        int nova;
        int breath;    // >0 = breath windup (20) then fire (30), ticks remaining
        int leapCharge; // >0 = ticks spent charging the leap
        int air;       // ticks since leaving the ground (reset on the ground or in water)
        final TailSwing tail = new TailSwing();
    }

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(KaijuMod.KAIJU_BOSS, KaijuBossRenderer::new);
        GliderHud.register();
        EntityRendererRegistry.register(KaijuEntities.SPAWNLING, SpawnlingRenderer::new);
        EntityRendererRegistry.register(KaijuEntities.ARMORED_KAIJU, ArmoredKaijuRenderer::new);
        EntityRendererRegistry.register(KaijuEntities.SKY_KAIJU, SkyKaijuRenderer::new);
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // A boost fires only on the tick jump goes from released to pressed, so holding jump
            // spends at most one charge.
            boolean jump = client.field_1690.field_1903.method_1434();
            // Glider boost: press jump while gliding with the wings on. Charges
            // come from a server sync (GliderHud).
            if (jump && !jumpWasPressed && client.field_1724 != null && client.field_1724.method_6128()
                    && GliderBoost.wearsGlider(client.field_1724)) {
                if (GliderHud.remaining > 0) {
                    ClientPlayNetworking.send(new GliderBoost.BoostPayload());
                } else {
                    // Out of charges: a dull thump instead.
                    client.field_1724.method_5783(class_3417.field_14701, 0.6f, 1.4f);
                }
            }
            // This is updated before the no-world return so the edge detection stays correct
            // across world loads.
            jumpWasPressed = jump;
            if (client.field_1687 == null) {
                TRACKERS.clear();
                return;
            }
            Set<Integer> seen = new HashSet<>();
            for (class_742 player : client.field_1687.method_18456()) {
                seen.add(player.method_5628());
                Tracker t = TRACKERS.computeIfAbsent(player.method_5628(), id -> new Tracker());
                // The nova and breath countdowns drop by one per client tick until they reach 0.
                if (t.nova > 0) {
                    t.nova--;
                }
                if (t.breath > 0) {
                    t.breath--;
                }
                boolean using = isCharging(player);
                if (using) {
                    // The use time is recorded on every charging tick, so at release it holds the
                    // final charge length. Release is the tick where using turns false after being
                    // true.
                    t.useTicks = player.method_6048();
                // On release: a long charge (>8 ticks) fires the nova, a short one the breath.
                } else if (t.using) {
                    // A charge exactly TAP_TICKS long counts as short and fires the breath.
                    if (t.useTicks > Kaiju.TAP_TICKS) {
                        t.nova = Kaiju.NOVA_TICKS;
                    } else {
                        // A new release restarts the countdown even if one is already running.
                        t.breath = AtomicBreath.TOTAL;
                    }
                }
                t.using = using;
                // The tail follows body yaw every tick, whether or not the player is transformed.
                t.tail.step(player.field_6283);
                if (Kaiju.isTransformed(player)) {
                    GiantTracker.track(client.field_1687, player);
                }
                t.air = player.method_24828() || player.method_5799() ? 0 : t.air + 1;
                // Leap charge: only the local player, on the ground, holding
                // jump while the leap replaces the jump.
                boolean chargingLeap = player == client.field_1724 && player.method_24828()
                        && KaijuLeap.replacesJump(player)
                        && client.field_1690.field_1903.method_1434();
                // The charge resets to 0 on any tick where a condition fails, such as leaving the
                // ground or releasing jump.
                t.leapCharge = chargingLeap ? t.leapCharge + 1 : 0;
            }
            TRACKERS.keySet().retainAll(seen);
        });
    }

    private static boolean isCharging(class_1657 player) {
        return player.method_6115()
                && player.method_6030().method_31574(KaijuMod.TRANSFORMER)
                && Kaiju.isTransformed(player);
    }

    /** Fills the render state's animation fields from the player's tracker. */
    static void fillAnimation(class_742 player, KaijuRenderState state, float tickProgress) {
        // The tracker can be null for a player not yet ticked, so every use below checks for it.
        Tracker t = TRACKERS.get(player.method_5628());
        // The charge fraction is capped at 1 once FULL_CHARGE_TICKS is reached.
        state.charge = isCharging(player) ? Math.min((player.method_6048() + tickProgress) / Kaiju.FULL_CHARGE_TICKS, 1.0f) : 0f;
        state.nova = t != null && t.nova > 0 ? progress(t.nova, Kaiju.NOVA_TICKS, tickProgress) : -1f;
        // 20 ticks windup, then 30 ticks of fire.
        state.breathWindup = -1f;
        state.breathFire = -1f;
        if (t != null && t.breath > 0) {
            // With the 20/30 split noted on Tracker, 25 ticks remaining gives 25 elapsed, which is
            // in fire at (25 - 20) / 30 ≈ 0.17.
            float elapsed = AtomicBreath.TOTAL - t.breath + tickProgress;
            if (elapsed < AtomicBreath.WINDUP) {
                state.breathWindup = class_3532.method_15363(elapsed / AtomicBreath.WINDUP, 0.0f, 1.0f);
            } else {
                state.breathFire = class_3532.method_15363(
                        (elapsed - AtomicBreath.WINDUP) / AtomicBreath.FIRE, 0.0f, 1.0f);
            }
        }
        state.swing = player.method_6055(tickProgress);
        state.tailSwing = t != null ? t.tail.lerpAngle(tickProgress) * 0.017453292f : 0f;
        // t.leapCharge is only ever set for the local player.
        state.leapCharge = t != null && t.leapCharge > 0
                ? KaijuLeap.progress(t.leapCharge) : 0f;
        // Eases in over 6 ticks once airborne for 3 ticks.
        state.airborne = t != null
                ? class_3532.method_15363((t.air - 3 + tickProgress) / 6.0f, 0.0f, 1.0f) : 0f;
        // The beam's start, in entity-relative model space, at the mouth.
        state.beamFrom = null;
        state.beamTo = null;
        // The beam exists only during the fire phase, not the windup.
        if (state.breathFire >= 0f) {
            class_243 origin = player.method_30950(tickProgress);
            float headYaw = class_3532.method_17821(tickProgress, player.field_6259, player.field_6241);
            float[] m = AtomicBreath.MOUTH;
            float bodyYaw = class_3532.method_17821(tickProgress, player.field_6220, player.field_6283);
            state.beamFrom = KaijuShape.headPoint(origin, bodyYaw, headYaw,
                    player.method_61414(tickProgress), player.method_55693(), m[0], m[1], m[2]).method_1020(origin);
            state.beamTo = beamTarget(player, tickProgress).method_1020(origin);
        }
    }

    /** Where the player's look ray hits, up to 128 blocks out, ignoring fluids. */
    static class_243 beamTarget(class_1657 player, float tickProgress) {
        return player.method_5745(AtomicBreath.RANGE, tickProgress, false).method_17784();
    }

    /** Progress from 0 to 1, given ticks remaining out of the total. */
    private static float progress(int remaining, int total, float tickProgress) {
        // The countdown falls during the frame, so tickProgress is subtracted. With a total of 20
        // and 5 remaining, progress is 0.75.
        return class_3532.method_15363(1.0f - (remaining - tickProgress) / total, 0.0f, 1.0f);
    }
}
