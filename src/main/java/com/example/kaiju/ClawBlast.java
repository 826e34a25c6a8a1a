/*
 * Handles an arm swing by a transformed player. onSwing filters the swing and applies a per-player
 * cooldown kept in a static map. blast then computes a cone apex and range from the player's size
 * and look direction. destroyCone replaces the blocks inside the cone up to a cap, damageCone
 * hurts and pushes living entities inside the same cone, and the last steps add particles and
 * sounds.
 */
package com.example.kaiju;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2404;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5134;

/**
 * Kaiju arm-swing shockwave: a cone that removes blocks and damages and knocks back entities.
 */
public final class ClawBlast {
    /**
     * Cosine of the 22.5 degree half-angle, so the cone is 45 degrees wide; used by the block test
     * and by randomConeDir.
     */
    private static final double COS_HALF_ANGLE = Math.cos(Math.toRadians(22.5));
    private static final float RANGE_PER_SCALE = 1.8f;
    private static final int COOLDOWN_TICKS = 12;
    /**
     * Caps block replacements per blast, bounding the work done in one tick.
     */
    private static final int MAX_BLOCKS = 2500;

    /**
     * Maps each player UUID to the level time of their last accepted blast.
     */
    private static final Map<UUID, Long> LAST_BLAST = new HashMap<>();

    private ClawBlast() {}

    public static void onSwing(class_3222 player) {
        if (!Kaiju.isTransformed(player)) return;
        if (!player.method_6047().method_7960() || player.method_7325()) return;
        long now = player.method_51469().method_75260();
        Long last = LAST_BLAST.get(player.method_5667());
        // A swing rejected by the cooldown does not update the stored time, so rapid swings cannot
        // push the next blast further away.
        if (last != null && now - last < COOLDOWN_TICKS) return;
        LAST_BLAST.put(player.method_5667(), now);
        blast(player);
    }

    public static void forget(class_1657 player) {
        LAST_BLAST.remove(player.method_5667());
    }

    private static void blast(class_3222 player) {
        class_3218 level = player.method_51469();
        class_243 dir = player.method_5720();
        // The apex is pulled back by 40% of the player's width and the range grows by the same
        // amount, so the reach ahead of the body stays 1.8 x scale.
        double back = player.method_17681() * 0.4;
        // Example: scale 10 and width 6 give back 2.4 and range 20.4.
        float range = (float) ((RANGE_PER_SCALE * player.method_55693()) + back);
        // Apex sits at 55% of the player's height, shifted backwards along the look direction.
        class_243 apex = player.method_73189().method_1031(0, player.method_17682() * 0.55, 0).method_1020(dir.method_1021(back));

        destroyCone(level, apex, dir, range);
        damageCone(level, player, apex, dir, range);

        level.method_14199(class_2398.field_11227, true, true, apex.field_1352, apex.field_1351, apex.field_1350, 3, 1.5, 1.5, 1.5, 0);
        // Particles land at 25% to 100% of the range; indices 0, 4, 8, 12 and 16 (5 of 18) use the
        // alternate type.
        for (int i = 0; i < 18; i++) {
            class_243 p = apex.method_1019(randomConeDir(level, dir).method_1021(range * (0.25 + 0.75 * level.field_9229.method_43058())));
            level.method_14199(i % 4 == 0 ? class_2398.field_11221 : class_2398.field_11236, true, true, p.field_1352, p.field_1351, p.field_1350, 1, 0, 0, 0, 0);
        }
        level.method_43128(null, apex.field_1352, apex.field_1351, apex.field_1350, class_3417.field_14706, class_3419.field_15248, 4f, 0.5f);
        level.method_43128(null, apex.field_1352, apex.field_1351, apex.field_1350, class_3417.field_15152.comp_349(), class_3419.field_15248, 5f, 0.6f);
    }

    private static void destroyCone(class_3218 level, class_243 apex, class_243 dir, float range) {
        // Scans the whole cube of half-size ceil(range); range 20.4 means 43^3 = 79507 cells.
        int r = class_3532.method_15386(range);
        class_2338.class_2339 pos = new class_2338.class_2339();
        int broken = 0;
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    // Offsets run from the apex's exact position to each block centre, so the cone
                    // is not snapped to the grid.
                    double vx = dx + 0.5 - (apex.field_1352 - Math.floor(apex.field_1352));
                    double vy = dy + 0.5 - (apex.field_1351 - Math.floor(apex.field_1351));
                    double vz = dz + 0.5 - (apex.field_1350 - Math.floor(apex.field_1350));
                    double dist = Math.sqrt(vx * vx + vy * vy + vz * vz);
                    // The 0.5 lower bound skips the apex's own cell and keeps the cosine division
                    // below away from zero.
                    if (dist > range || dist < 0.5) continue;
                    double cos = (vx * dir.field_1352 + vy * dir.field_1351 + vz * dir.field_1350) / dist;
                    if (cos < COS_HALF_ANGLE) continue;
                    // Ragged edge: the outer fifth of the cone is randomly spared.
                    if (dist > range * 0.8 && level.field_9229.method_43057() < (dist / range - 0.8) * 4.0) continue;
                    pos.method_10103(class_3532.method_15357(apex.field_1352) + dx, class_3532.method_15357(apex.field_1351) + dy, class_3532.method_15357(apex.field_1350) + dz);
                    class_2680 state = level.method_8320(pos);
                    if (state.method_26215() || state.method_26204() instanceof class_2404
                        || state.method_26214(level, pos) < 0) continue;
                    level.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                    // Hitting the cap stops mid-scan, so cells in later dx slices are left
                    // untouched.
                    if (++broken >= MAX_BLOCKS) return;
                }
            }
        }
    }

    private static void damageCone(class_3218 level, class_3222 player, class_243 apex, class_243 dir, float range) {
        // Base damage comes from the player's field_23721 attribute value, not a fixed constant.
        float damage = (float) player.method_45325(class_5134.field_23721);
        class_1282 source = level.method_48963().method_48802(player);
        class_238 area = new class_238(apex, apex).method_1014(range + 2.0F);
        for (class_1309 entity : level.method_8390(class_1309.class, area, e -> e != player && e.method_5805())) {
            class_243 to = entity.method_5829().method_1005().method_1020(apex);
            double dist = to.method_1033();
            // Measured to the centre of the bounding box, with half the entity's width added to
            // the reach.
            if (dist > range + entity.method_17681() / 2.0F) continue;
            // Widens the accepted angle by the angle half the entity's width covers at that
            // distance. Example: width 2 at distance 10 adds about 5.7 degrees.
            double slack = Math.atan2(entity.method_17681() / 2.0F, Math.max(dist, 0.1));
            double angle = Math.acos(class_3532.method_15350((to.method_1026(dir) / Math.max(dist, 0.0001)), -1, 1));
            if (angle > Math.toRadians(22.5) + slack) continue;
            // Falloff drops linearly with distance but never below 0.4; the damage factor 0.6 +
            // 0.6 x falloff runs from 1.2 at the apex to 0.84 at the floor.
            float falloff = (float) Math.max(0.4, 1.0 - dist / range);
            entity.method_64397(level, source, damage * (0.6f + 0.6f * falloff));
            // The push uses only dir's horizontal parts; the vertical push is 0.4 to 1.0, whatever
            // the pitch.
            entity.method_5762(dir.field_1352 * 2.2 * falloff, 0.4 + 0.6 * falloff, dir.field_1350 * 2.2 * falloff);
            entity.field_6037 = true;
        }
    }

    private static class_243 randomConeDir(class_3218 level, class_243 dir) {
        // Tilts dir by a random offset of length 0.4 and keeps the first result inside the cone;
        // after 20 misses it falls back to dir itself.
        for (int i = 0; i < 20; i++) {
            class_243 v = new class_243(level.field_9229.method_43059(), level.field_9229.method_43059(), level.field_9229.method_43059()).method_1029();
            class_243 candidate = dir.method_1019(v.method_1021(0.4)).method_1029();
            if (candidate.method_1026(dir) >= COS_HALF_ANGLE) return candidate;
        }
        return dir;
    }
}
