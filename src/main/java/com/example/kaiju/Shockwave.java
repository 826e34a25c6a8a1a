package com.example.kaiju;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2404;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

/**
 * Expanding shockwave. Grows outward each tick, clearing the newly reached
 * block columns to air and spawning particles along the ring. Entities are
 * damaged and knocked back as the ring sweeps over them (each once).
 */
public class Shockwave {
    /**
     * At 1.5 blocks per tick, a shock with maxRadius 30 spends itself after 20 ticks (30 / 1.5).
     */
    private static final float SPEED = 1.5f; // blocks per tick

    private final class_3218 world;
    private final class_1309 owner;
    private final class_243 center;
    private final float maxRadius;
    private final float strength;
    /**
     * UUIDs of entities already struck. The search box overlaps from tick to tick, so this set
     * keeps each entity to one hit per shock.
     */
    private final Set<UUID> hit = new HashSet<>();

    // Low-order harmonics perturb the ring of a rough shock so it advances
    // in lobes instead of a circle.
    private final float[] lobes; // pairs of (amplitude, phase) for harmonics
    private final long seed;     // per-shock digging pattern
    private float radius;
    private int age;

    public Shockwave(class_3218 world, class_1309 owner, class_243 center,
                     float maxRadius, float strength) {
        this(world, owner, center, maxRadius, strength, false);
    }

    public Shockwave(class_3218 world, class_1309 owner, class_243 center,
                     float maxRadius, float strength, boolean rough) {
        this.world = world;
        this.owner = owner;
        this.center = center;
        this.maxRadius = maxRadius;
        this.strength = strength;
        this.seed = world.field_9229.method_43055();
        if (rough) {
            this.lobes = new float[8];
            for (int i = 0; i < 4; i++) {
                // Amplitude caps fall with the harmonic: 0.28, 0.23, 0.18, 0.13.
                lobes[i * 2] = world.field_9229.method_43057() * (0.28f - i * 0.05f); // amplitude
                lobes[i * 2 + 1] = world.field_9229.method_43057() * 6.2831855f;       // phase
            }
        } else {
            this.lobes = null;
        }
    }

    // Edge radius as a fraction of the nominal radius at this angle.
    private float shape(float angle) {
        if (lobes == null) return 1f;
        float r = 1f;
        for (int i = 0; i < 4; i++) {
            // Harmonics run from 2 to 5 lobes per turn.
            r += lobes[i * 2] * class_3532.method_15374((i + 2) * angle + lobes[i * 2 + 1]);
        }
        // The floor keeps the divisor in tick() at 0.4 or above, so no column gets an infinite or
        // negative distance.
        return Math.max(r, 0.4f);
    }

    /** Per-column multiplier so rough shocks dig erratically; 1 when clean. */
    private float roughness(int x, int z) {
        if (lobes == null) return 1f;
        // '+' binds tighter than '^', so the seed is XORed into the coordinate sum. Within one
        // shock a column always gets the same multiplier.
        long h = x * 341873128712L + z * 132897987541L ^ seed;
        h = (h ^ (h >>> 29)) * -4658895280553007687L;
        // 0.55..1.15
        float f = ((h >>> 40) & 0xFFFFL) / 65535f;
        return 0.55f + f * 0.6f;
    }

    /** @return true once the shockwave has spent itself. */
    public boolean tick() {
        float prevRadius = radius;
        // The clamp makes the last tick land exactly on maxRadius, so the check on return becomes
        // true.
        radius = Math.min(radius + SPEED, maxRadius);
        age++;

        int cx = class_3532.method_15357(center.field_1352);
        int cz = class_3532.method_15357(center.field_1350);
        // Lobed rings can reach past the nominal radius, so scan wider.
        int outer = class_3532.method_15386(radius * (lobes == null ? 1f : 1.8f));
        class_2338.class_2339 pos = new class_2338.class_2339();
        int groundY = class_3532.method_15357(center.field_1351);
        for (int dx = -outer; dx <= outer; dx++) {
            for (int dz = -outer; dz <= outer; dz++) {
                // Dividing by shape stretches the ring along lobes. At shape 1.5, a column 15
                // blocks out counts as 10.
                float dist = class_3532.method_15355(dx * dx + dz * dz)
                        / shape((float) class_3532.method_15349(dz, dx));
                if (dist > radius) continue;
                // On the first tick prevRadius is 0, so the centre column (dist 0) is still
                // cleared.
                if (prevRadius > 0 && dist <= prevRadius) continue; // already swept
                // Clear the column from below ground to above it; deeper and
                // taller close to the center.
                float closeness = Math.max(0f, 1f - dist / maxRadius);
                // With maxRadius 20, the centre digs 20 * 0.35 = 7 blocks, scaled by roughness to
                // about 4..8.
                int maxDepth = Math.round(closeness * maxRadius * 0.35f
                        * roughness(cx + dx, cz + dz));
                // The lip is 3 blocks at the rim, plus up to 10 * strength toward the centre. At
                // strength 1 it reaches 13.
                int maxLip = Math.round(3 + closeness * 10 * strength);
                for (int y = groundY - maxDepth; y <= groundY + maxLip; y++) {
                    pos.method_10103(cx + dx, y, cz + dz);
                    class_2680 state = world.method_8320(pos);
                    // Air, fluids and unbreakable blocks are left alone.
                    if (state.method_26215() || state.method_26204() instanceof class_2404
                            || state.method_26214(world, pos) < 0) continue;
                    world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                }
                // Only a random share of swept columns spawns particles, which keeps the per-tick
                // cost down.
                if (world.field_9229.method_43057() < 0.06f) {
                    world.method_65096(class_2398.field_11236, cx + dx + 0.5,
                            groundY - maxDepth + 0.5, cz + dz + 0.5, 1, 0, 0, 0, 0);
                }
                if (world.field_9229.method_43057() < 0.15f) {
                    world.method_65096(class_2398.field_17430, cx + dx + 0.5,
                            groundY - maxDepth + 1.0, cz + dz + 0.5, 0, 0, 0.15, 0, 1.0);
                }
            }
        }

        // Ground tremor, cheap and intermittent.
        if (age % 3 == 1) {
            world.method_43128(null, center.field_1352, center.field_1351, center.field_1350,
                    class_3417.field_15152.comp_349(), class_3419.field_15248,
                    3f + strength * 3f, 0.5f + world.field_9229.method_43057() * 0.3f);
        }

        // This runs after the radius update, so the hit band uses this tick's ring.
        knockBack(prevRadius);
        return radius >= maxRadius;
    }

    private void knockBack(float prevRadius) {
        class_238 box = new class_238(center, center).method_1009(radius + 2, 12 + 10 * strength, radius + 2);
        class_1282 source = KaijuShape.attackSource(world, owner);
        for (class_1309 living : world.method_8390(class_1309.class, box,
                living -> living != owner && living.method_5805())) {
            class_243 offset = living.method_73189().method_1020(center);
            double dist = Math.sqrt(offset.field_1352 * offset.field_1352 + offset.field_1350 * offset.field_1350);
            // Only horizontal distance counts. The 2-block slack on both sides catches entities
            // straddling the ring edge.
            if (dist > radius + 2 || dist < prevRadius - 2) continue;
            if (!hit.add(living.method_5667())) continue;
            // The falloff floor is 0.2. At strength 1, damage is 60 at the centre and never below
            // 12.
            float falloff = (float) Math.max(0.2, 1.0 - dist / maxRadius);
            living.method_64397(world, source, (10f + 50f * strength) * falloff);
            // An entity at the exact centre gets no horizontal push, which avoids dividing by
            // almost zero.
            class_243 push = dist > 0.01
                    ? new class_243(offset.field_1352 / dist, 0, offset.field_1350 / dist)
                    : class_243.field_1353;
            double launch = (1.5 + 2.5 * strength) * falloff;
            living.method_5762(push.field_1352 * launch, 0.5 + 1.0 * strength * falloff, push.field_1350 * launch);
            living.field_6037 = true; // sync velocity change to clients
        }
    }
}
