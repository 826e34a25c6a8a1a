/*
 * Runs a timed per-player ability. start puts the player in a static map keyed by UUID with an
 * elapsed count of 0. tick, called once per server tick for that player, advances the count and
 * routes it to the windup effects for the first WINDUP ticks and to fire for the next FIRE ticks.
 * The windup and dorsal helpers only place particles and sounds at points mapped through
 * KaijuShape. fire traces the player's look up to RANGE, draws the beam from the mouth to that
 * target, and at intervals damages entities near the beam and detonates at the hit point. stop, or
 * running past TOTAL, removes the entry that isActive checks.
 */
package com.example.kaiju;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

/**
 * Charged atomic ray: a 1 second charge glowing along the dorsal fin, then 1.5 s of beam fired
 * from the mouth towards where the player is looking.
 */
public final class AtomicBreath {
    /**
     * Durations are in ticks: elapsed 1 to 20 is windup, 21 to 50 is firing, and tick 51 ends the
     * ability.
     */
    public static final int WINDUP = 20;
    public static final int FIRE = 30;
    public static final int TOTAL = WINDUP + FIRE;
    /**
     * Used both as the look-trace distance and as the fallback target distance when the trace
     * returns field_1333.
     */
    public static final float RANGE = 128f;
    /**
     * Half-thickness of the damage cylinder around the beam; each entity's half-width is added on
     * top.
     */
    private static final float BEAM_RADIUS = 2.2f;
    private static final float DAMAGE = 28f;
    private static final float EXPLOSION_POWER = 7f;

    /** Fin points from dorsal tip (index 0) to the blast point, in model coords (Y shifted by -3 on use). */
    public static final float[][] DORSAL_PATH = {
        {0.0F, 12.0F, 38.0F}, {0.0F, 11.0F, 27.0F}, {0.0F, 9.0F, 16.0F},
        {0.0F, 4.0F, 9.0F}, {0.0F, -2.0F, 8.0F}, {0.0F, -8.0F, 7.5F}, {0.0F, -14.0F, 4.5F}
    };
    /**
     * Model-space mouth offset given to KaijuShape.headPoint; beam, charge particles and sounds
     * all start here.
     */
    public static final float[] MOUTH = {0.0F, -7.2F, -16.9F};

    /**
     * Maps a player UUID to the ticks elapsed since start; having an entry is what makes the
     * ability active.
     */
    private static final Map<UUID, Integer> ACTIVE = new HashMap<>();

    private AtomicBreath() {}

    public static boolean isActive(class_1657 player) {
        return ACTIVE.containsKey(player.method_5667());
    }

    /**
     * Always resets the count to 0, so calling it while already active restarts the charge.
     */
    public static void start(class_3222 player) {
        ACTIVE.put(player.method_5667(), 0);
        class_3218 level = player.method_51469();
        level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_38831, class_3419.field_15248, 5f, 0.7f);
    }

    public static void stop(class_1657 player) {
        ACTIVE.remove(player.method_5667());
    }

    public static void tick(class_3222 player) {
        Integer elapsed = ACTIVE.get(player.method_5667());
        if (elapsed == null) return;
        // The count is advanced before use, so the first tick after start is t = 1.
        int t = elapsed + 1;
        // Past TOTAL the entry is dropped and no effect runs that tick.
        if (t > TOTAL) {
            ACTIVE.remove(player.method_5667());
            return;
        }
        ACTIVE.put(player.method_5667(), t);
        if (t <= WINDUP) {
            windup(player, t);
        } else {
            // fire receives a count relative to its phase, running 1 to 30; its periodic checks
            // depend on that.
            fire(player, t - WINDUP);
        }
    }

    private static void windup(class_3222 player, int t) {
        class_3218 level = player.method_51469();
        // Goes from 0.05 at t = 1 to 1.0 at t = 20.
        float progress = t / (float) WINDUP;
        dorsalGlow(player, progress);
        class_243 mouth = KaijuShape.headPoint(player, MOUTH[0], MOUTH[1], MOUTH[2]);
        // True from t = 11 on, so converging motes appear only in the second half of the charge.
        if (progress > 0.5f) {
            for (int i = 0; i < 6; i++) {
                // Random unit direction scaled to a length of 3 to 5 blocks around the mouth.
                class_243 off = new class_243(level.field_9229.method_43059(), level.field_9229.method_43059(), level.field_9229.method_43059()).method_1029().method_1021(3.0F + level.field_9229.method_43057() * 2.0F);
                class_243 from = mouth.method_1019(off);
                // The particle count is 0, so these offsets act as a velocity; negating and
                // quartering the offset aims each mote back toward the mouth.
                class_243 v = off.method_1021(-0.25);
                level.method_14199(class_2398.field_11207, true, true, from.field_1352, from.field_1351, from.field_1350, 0, v.field_1352, v.field_1351, v.field_1350, 1.0);
            }
        }
        // Plays at t = 5, 10, 15 and 20 with pitch 0.5 + progress, rising 0.75, 1.0, 1.25, 1.5.
        if (t % 5 == 0) {
            level.method_43128(null, mouth.field_1352, mouth.field_1351, mouth.field_1350, class_3417.field_14891, class_3419.field_15248, 3f, 0.5f + progress);
        }
    }

    /** Glow sweeping along the dorsal fin path up to the given progress. */
    public static void dorsalGlow(class_1309 entity, float progress) {
        class_3218 level = (class_3218) entity.method_73183();
        // Maps progress onto the 7 path points. Example: progress 0.5 gives reach 3.0, so points 0
        // to 3 glow with point 3 as the leading one.
        float reach = progress * (DORSAL_PATH.length - 1);
        int front = (int) reach;
        // The second bound guards against progress above 1.0 pushing front past the last point.
        for (int i = 0; i <= front && i < DORSAL_PATH.length; i++) {
            float[] p = DORSAL_PATH[i];
            class_243 pos = KaijuShape.modelToWorld(entity, false, p[0], p[1] - 3.0F, p[2]);
            // The leading point gets a denser, slower burst (8 particles, speed 0.04) than the
            // trail behind it (2 particles, speed 0.15).
            boolean leading = i == front;
            spawn(level, leading ? class_2398.field_22246 : class_2398.field_29644, pos, leading ? 8 : 2, 0.8, leading ? 0.04 : 0.15);
        }
    }

    /** Radiance along the whole dorsal fin path. */
    public static void dorsalRadiance(class_3222 player) {
        class_3218 level = player.method_51469();
        for (float[] p : DORSAL_PATH) {
            class_243 pos = KaijuShape.modelToWorld(player, false, p[0], p[1] - 3.0F, p[2]);
            // Count 0 makes the offsets a velocity: a slight sideways drift and an upward speed of
            // 0.6 to 1.1.
            level.method_14199(class_2398.field_11207, true, true,
                pos.field_1352, pos.field_1351, pos.field_1350, 0, (level.field_9229.method_43058() - 0.5) * 0.3,
                0.6 + level.field_9229.method_43058() * 0.5, (level.field_9229.method_43058() - 0.5) * 0.3, 1.0);
            // Roughly one point in three also gets an extra burst.
            if (level.field_9229.method_43048(3) == 0) {
                spawn(level, class_2398.field_22246, pos, 2, 0.6, 0.05);
            }
        }
        // Tied to the level's time, so the sound repeats every 20 ticks whenever this method is
        // called on those ticks.
        if (level.method_75260() % 20 == 0) {
            level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15045, class_3419.field_15248, 4f, 0.6f);
        }
    }

    private static void fire(class_3222 player, int t) {
        class_3218 level = player.method_51469();
        class_243 mouth = KaijuShape.headPoint(player, MOUTH[0], MOUTH[1], MOUTH[2]);
        // The target is the trace hit position, or a point RANGE blocks along method_5720 from
        // method_33571 when the hit type is field_1333.
        class_239 hit = player.method_5745(RANGE, 0f, false);
        class_243 target = hit.method_17783() == class_239.class_240.field_1333
            ? player.method_33571().method_1019(player.method_5720().method_1021(RANGE))
            : hit.method_17784();
        class_243 dir = target.method_1020(mouth);
        double length = dir.method_1033();
        // A target almost on the mouth would make the normalisation divide by near zero, so the
        // whole tick is skipped, sounds included.
        if (length < 0.001) return;
        dir = dir.method_1021(1.0 / length);

        if (t == 1) {
            level.method_43128(null, mouth.field_1352, mouth.field_1351, mouth.field_1350, class_3417.field_38830, class_3419.field_15248, 6f, 0.6f);
            level.method_43128(null, mouth.field_1352, mouth.field_1351, mouth.field_1350, class_3417.field_14671, class_3419.field_15248, 6f, 0.5f);
            level.method_14199(class_2398.field_38908, true, true, mouth.field_1352, mouth.field_1351, mouth.field_1350, 1, 0, 0, 0, 0);
        }
        if (t % 4 == 0) {
            level.method_43128(null, mouth.field_1352, mouth.field_1351, mouth.field_1350, class_3417.field_14970, class_3419.field_15248, 4f, 0.4f);
        }

        drawBeam(level, mouth, dir, length, t);
        // Damage lands at phase ticks 1, 6, 11, 16, 21 and 26: six hits over the firing phase.
        if (t % 5 == 1) hitEntities(level, player, mouth, target, dir);
        // Detonates at phase ticks 1, 5, 9 and so on up to 29 (eight blasts), but only when the
        // trace hit something.
        if (hit.method_17783() != class_239.class_240.field_1333 && t % 4 == 1) {
            level.method_8537(player, target.field_1352, target.field_1351, target.field_1350, EXPLOSION_POWER, true, class_1937.class_7867.field_40891);
        }
    }

    private static void drawBeam(class_3218 level, class_243 mouth, class_243 dir, double length, int t) {
        // Builds a frame perpendicular to the beam for the spiral. Crossing with world up gives a
        // near-zero vector when the beam is close to vertical, so a fixed X axis is used then.
        class_243 side = dir.method_1036(new class_243(0, 1, 0));
        if (side.method_1027() < 1.0E-4) side = new class_243(1, 0, 0);
        side = side.method_1029();
        class_243 up = side.method_1036(dir).method_1029();
        // Samples every 1.6 blocks from 0.5 blocks past the mouth up to the target distance.
        for (double d = 0.5; d < length; d += 1.6) {
            class_243 p = mouth.method_1019(dir.method_1021(d));
            spawn(level, class_2398.field_22246, p, 2, 0.35, 0.01);
            // Every third sample index also gets an accent particle.
            if (((int) (d / 1.6)) % 3 == 0) spawn(level, class_2398.field_11207, p, 1, 0.15, 0.01);
            // The phase grows along the beam and with t, so the spiral of radius 1.2 appears to
            // rotate from tick to tick.
            double a = d * 0.7 + t * 0.9;
            class_243 spiral = p.method_1019(side.method_1021(Math.cos(a) * 1.2)).method_1019(up.method_1021(Math.sin(a) * 1.2));
            spawn(level, class_2398.field_29644, spiral, 1, 0, 0);
        }
    }

    private static void hitEntities(class_3218 level, class_3222 player, class_243 start, class_243 end, class_243 dir) {
        // A coarse box around the mouth-to-target segment, grown by 4.2 blocks; the exact distance
        // test follows.
        class_238 area = new class_238(start, end).method_1014(BEAM_RADIUS + 2.0F);
        class_1282 source = level.method_48963().method_48802(player);
        for (class_1309 entity : level.method_8390(class_1309.class, area, e -> e != player && e.method_5805())) {
            class_243 center = entity.method_5829().method_1005();
            // Projects the entity centre onto the beam and clamps it to the segment, giving the
            // closest beam point.
            double along = class_3532.method_15350(center.method_1020(start).method_1026(dir), 0, end.method_1022(start));
            double dist = center.method_1022(start.method_1019(dir.method_1021(along)));
            // Example: an entity 0.6 wide is hit when its centre is within 2.2 + 0.3 = 2.5 blocks
            // of the segment.
            if (dist > BEAM_RADIUS + entity.method_17681() / 2.0F) continue;
            entity.method_64397(level, source, DAMAGE);
            entity.method_5639(6.0F);
            // Pushes along the beam: 1.2 times dir sideways, and 0.3 plus half of dir's vertical
            // part upward.
            entity.method_5762(dir.field_1352 * 1.2, 0.3 + dir.field_1351 * 0.5, dir.field_1350 * 1.2);
            entity.field_6037 = true;
            spawn(level, class_2398.field_11240, center, 12, entity.method_17681() / 2.0F, 0.05);
        }
    }

    /**
     * Passes spread as all three offsets, so bursts spread evenly in x, y and z.
     */
    private static void spawn(class_3218 level, class_2394 type, class_243 pos, int count, double spread, double speed) {
        level.method_14199(type, true, true, pos.field_1352, pos.field_1351, pos.field_1350, count, spread, spread, spread, speed);
    }
}
