/*
 * Holds two static work queues that one tick call drains. Delayed explosions are Pending entries
 * with a countdown. Delayed fires are Fire records whose countdowns sit in a parallel list at the
 * same index. scatter builds an impact pattern by calling schedule many times with randomised
 * positions, powers and delays. ignite queues a fire whose burn pass later places fire blocks
 * within a radius. clear empties all three lists, dropping anything still waiting.
 */
package com.example.kaiju;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_4770;
import net.minecraft.class_5819;

/**
 * Queue of delayed point detonations for the kaiju blasts: a ring of secondary blasts around the
 * impact, delayed fires, and staggered secondary explosions along cracks in the ground.
 */
public final class Blasts {
    private static final class Pending {
        final class_3218 level;
        final class_1309 owner;
        final class_243 pos;
        final float power;
        /**
         * Mutable countdown, decremented once per tick call; the entry fires once it reaches 0.
         */
        int delay;

        Pending(class_3218 level, class_1309 owner, class_243 pos, float power, int delay) {
            this.level = level;
            this.owner = owner;
            this.pos = pos;
            this.power = power;
            this.delay = delay;
        }
    }

    private static final List<Pending> PENDING = new ArrayList<>();

    private record Fire(class_3218 level, class_243 center, float radius, float chance) {}
    private static final List<Fire> FIRES = new ArrayList<>();
    /**
     * Parallel to FIRES: index i holds the ticks left for FIRES[i]. Every add, remove and clear
     * touches both lists so the indices stay aligned.
     */
    private static final List<Integer> FIRE_DELAYS = new ArrayList<>();

    private Blasts() {}

    /**
     * Impact field: an immediate core hit, a ring of staggered secondary blasts at a random scatter
     * radius, upward secondary detonations (when {@code height} &gt; 3), and crack lines running
     * outward from the centre. {@code scale} increases the ring size and lengthens the crack lines.
     */
    public static void scatter(class_3218 level, class_1309 owner, class_243 center, float power, float scale, int spreadTicks, float height) {
        class_5819 random = level.field_9229;
        double jitter = power * 0.5;

        // Core hit close to the impact point.
        schedule(level, owner,
            center.method_1031((random.method_43058() - 0.5) * jitter, 0.0, (random.method_43058() - 0.5) * jitter),
            power * (0.55f + random.method_43057() * 0.30f), 0);

        // Ground ring at a random scatter radius.
        int ring = Math.round((3 + random.method_43048(2 + (int) (power / 3f))) * scale);
        for (int i = 0; i < ring; i++) {
            double angle = random.method_43058() * Math.PI * 2;
            // Radius is power times 0.5 to 1.4, scaled by sqrt(scale); power 6 gives 3 to 8.4
            // blocks.
            double distance = power * (0.5 + random.method_43058() * 0.9) * Math.sqrt(scale);
            // Tall impacts spread ring blasts from 3 below up to height; otherwise the offset is
            // -2.1 to 0.9, mostly below the centre.
            double y = height > 3f
                ? -3.0 + random.method_43058() * (height + 3.0f)
                : (random.method_43058() - 0.7) * 3.0;
            class_243 at = center.method_1031(Math.cos(angle) * distance, y, Math.sin(angle) * distance);
            schedule(level, owner, at, power * (0.30f + random.method_43057() * 0.45f), delay(random, spreadTicks));
        }

        // Upward secondaries, staggered by height.
        if (height > 3f) {
            // Example: power 6 gives step 3.3, so height 10 places blasts at 3.3, 6.6 and 9.9 with
            // delays 1, 2 and 3, each plus 0 to 2.
            double step = Math.max(power * 0.55, 3.0);
            for (double y = step; y <= height; y += step) {
                class_243 at = center.method_1031((random.method_43058() - 0.5) * power * 0.6, y, (random.method_43058() - 0.5) * power * 0.6);
                schedule(level, owner, at, power * (0.7f + random.method_43057() * 0.2f), (int) (y / step) + delay(random, 2));
            }
        }

        // Crack lines along the ground.
        int cracks = random.method_43048(3) + (scale > 1f ? 1 + random.method_43048(Math.round(scale)) : 0);
        for (int c = 0; c < cracks; c++) {
            double angle = random.method_43058() * Math.PI * 2;
            int length = Math.round((2 + random.method_43048(4)) * scale);
            double distance = 0;
            for (int i = 1; i <= length; i++) {
                // Each step turns the heading by up to 0.35 radians either way and advances by 0.4
                // to 0.7 times power, so cracks wander outward.
                angle += (random.method_43058() - 0.5) * 0.7;
                distance += power * (0.4 + random.method_43058() * 0.3);
                class_243 at = center.method_1031(Math.cos(angle) * distance, -0.5, Math.sin(angle) * distance);
                // Power shrinks with step index but never below 0.3. At scale 1, step 3 gives 0.39
                // and step 5 onward hits the floor.
                float falloff = Math.max(0.3f, 0.6f - 0.07f * i / scale);
                // Spreads the crack over spreadTicks. Example: spreadTicks 10 and length 4 wait 2,
                // 4, 6 and 8 ticks. The inner max keeps waits above 0 when spreadTicks is smaller
                // than the length.
                int wait = spreadTicks > 0 ? i * Math.max(1, spreadTicks / Math.max(length, 1)) : 0;
                schedule(level, owner, at, power * falloff * (0.7f + random.method_43057() * 0.5f), wait);
            }
        }
    }

    private static int delay(class_5819 random, int spreadTicks) {
        // Uniform pick from 0 to spreadTicks inclusive; a 0 result detonates immediately in
        // schedule.
        return spreadTicks > 0 ? random.method_43048(spreadTicks + 1) : 0;
    }

    public static void schedule(class_3218 level, class_1309 owner, class_243 pos, float power, int delay) {
        // Power is floored at 1, so tiny or negative scaled powers still produce a minimal blast.
        Pending p = new Pending(level, owner, pos, Math.max(power, 1f), delay);
        if (delay <= 0) {
            explode(p);
        } else {
            PENDING.add(p);
        }
    }

    /** Schedules fires within {@code radius} of {@code center} after {@code delay} ticks. */
    public static void ignite(class_3218 level, class_243 center, float radius, float chance, int delay) {
        FIRES.add(new Fire(level, center, radius, chance));
        FIRE_DELAYS.add(delay);
    }

    private static void burn(Fire fire) {
        class_3218 level = fire.level();
        class_5819 random = level.field_9229;
        // Scans a square of half-size ceil(radius) and rejects cells outside the circle via d
        // below.
        int r = class_3532.method_15386(fire.radius());
        int cx = class_3532.method_15357(fire.center().field_1352);
        int cz = class_3532.method_15357(fire.center().field_1350);
        int top = class_3532.method_15357(fire.center().field_1351) + 6;
        // Scans from 6 above the centre down to max(8, r/2) below it. Radius 5 gives 15 rows, from
        // +6 to -8.
        int bottom = top - 6 - Math.max(8, r / 2);
        class_2338.class_2339 pos = new class_2338.class_2339();
        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                float d = class_3532.method_15355(dx * dx + dz * dz) / fire.radius();
                // Ignition chance falls from 1.2 x chance at the centre to 0.6 x chance at the
                // rim; chance 0.5 gives 0.6 and 0.3.
                if (d > 1.0f || random.method_43057() > fire.chance() * (1.2f - d * 0.6f)) continue;
                // Walk down through air until the first air block resting on a solid one.
                for (int y = top; y >= bottom; y--) {
                    pos.method_10103(cx + dx, y, cz + dz);
                    // A non-air cell at or above the landing spot ends the column unburned, so
                    // columns whose top cell is already occupied are skipped.
                    if (!level.method_22347(pos)) break;
                    class_2338 below = pos.method_10074();
                    if (!level.method_22347(below)) {
                        class_2680 state = class_4770.method_24416(level, pos);
                        // The fire state comes from class_4770.method_24416 for this spot and is
                        // placed only if its method_26184 check passes.
                        if (state.method_26184(level, pos)) level.method_8652(pos, state, 3);
                        break;
                    }
                }
            }
        }
    }

    public static void clear() {
        PENDING.clear();
        FIRES.clear();
        FIRE_DELAYS.clear();
    }

    public static void tick() {
        // Walks backwards so removing index i does not shift entries not yet visited. A delay of 1
        // or less burns on the first tick.
        for (int i = FIRES.size() - 1; i >= 0; i--) {
            int left = FIRE_DELAYS.get(i) - 1;
            if (left <= 0) {
                Fire fire = FIRES.remove(i);
                FIRE_DELAYS.remove(i);
                burn(fire);
            } else {
                FIRE_DELAYS.set(i, left);
            }
        }
        // Due blasts are collected first and set off after the loop, so nothing an explosion
        // triggers runs while the iterator over PENDING is open.
        List<Pending> due = new ArrayList<>();
        Iterator<Pending> it = PENDING.iterator();
        while (it.hasNext()) {
            Pending p = it.next();
            if (--p.delay <= 0) {
                it.remove();
                due.add(p);
            }
        }
        due.forEach(Blasts::explode);
    }

    private static void explode(Pending p) {
        p.level.method_8537(p.owner, p.pos.field_1352, p.pos.field_1351, p.pos.field_1350, p.power, false, class_1937.class_7867.field_40889);
    }
}
