/*
 * Models a large creature as a fixed set of ellipsoids in model space, plus a five-segment tail
 * whose pose is rebuilt from a swing angle, and maps them to world space through yaw frames. crush
 * breaks blocks in three passes: the widened hitbox, the fixed volumes, then tail poses
 * interpolated between the last and current swing, all sharing one per-call break cap. tickTail
 * keeps per-entity swing state in a static map keyed by UUID and, when the swing is fast enough,
 * damages and pushes living entities near the tail. crush and raycastBody only read that state,
 * and forget removes it. raycastBody intersects a segment with body, pitched head and tail
 * ellipsoids and returns the nearest entry point, while headPoint and modelToWorld expose the same
 * transforms to callers.
 */
package com.example.kaiju;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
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
import net.minecraft.class_5134;

/**
 * The kaiju's shape as ellipsoids in model space, shared by block crushing, tail hits and
 * raycasts against the body.
 *
 * Model Y grows downwards with 24 at the feet, one model unit is 1/16 of a block times the
 * entity scale, and body volumes follow the body yaw while head volumes follow the head yaw.
 */
public final class KaijuShape {

    /**
     * One budget for a whole crush call: the hitbox pass, the fixed volumes and the tail samples
     * add to a single counter. The call returns as soon as the count reaches 1500, so any later
     * passes are skipped that tick.
     */
    private static final int MAX_BREAKS_PER_TICK = 1500;

    // Crush volumes are grown this far beyond the listed sizes.
    private static final float MARGIN = 1.10F;

    /** One volume: model space centre + half-sizes. Head volumes follow the head yaw instead of the body yaw. */
    private record Ellipsoid(float x, float y, float z, float rx, float ry, float rz, boolean head, boolean dig) {
        /**
         * Every volume built in this class uses this form, so dig is false and crushEllipsoid
         * clips each volume at groundY.
         */
        Ellipsoid(float x, float y, float z, float rx, float ry, float rz, boolean head) {
            this(x, y, z, rx, ry, rz, head, false);
        }
    }

    /**
     * Filled once by the static block: the 17 BODY rows in order, then three head volumes. Only
     * crush reads it; raycastBody reads BODY and HIT_HEAD directly.
     */
    private static final List<Ellipsoid> VOLUMES = new ArrayList<>();
    /**
     * Swing state per entity UUID, shared by every instance through this static map. tickTail
     * creates and advances entries, while crush and raycastBody only read them. An entry stays
     * until forget is called.
     */
    private static final Map<UUID, TailSwing> TAILS = new HashMap<>();
    /**
     * Minimum sweepSpeed() for tickTail to damage, push, spawn particles or play sounds; below it
     * the method returns right after stepping the swing.
     */
    private static final float SWEEP_HIT_SPEED = 5.0F;

    // Body volumes as {x, y, z, rx, ry, rz} in model units.
    private static final float[][] BODY = {
            { 0.0F, 0.7F, -0.9F, 6.9F, 6.4F, 6.1F },
            { 0.0F, 6.6F, -0.1F, 6.5F, 5.1F, 6.4F },
            { 0.0F, 9.9F, 2.0F, 5.9F, 3.1F, 5.3F },
            { 0.0F, 1.6F, 3.1F, 4.6F, 7.6F, 2.8F },
            { 0.0F, -1.0F, 8.0F, 4.0F, 9.5F, 3.6F },

            { 7.2F, 0.9F, -4.0F, 2.3F, 2.7F, 2.3F },
            { -7.2F, 0.9F, -4.0F, 2.3F, 2.7F, 2.3F },
            { 7.5F, 3.8F, -5.9F, 1.9F, 2.3F, 2.3F },
            { -7.5F, 3.8F, -5.9F, 1.9F, 2.3F, 2.3F },
            { 7.7F, 5.6F, -8.8F, 1.8F, 1.6F, 2.0F },
            { -7.7F, 5.6F, -8.8F, 1.8F, 1.6F, 2.0F },

            { 4.9F, 12.0F, 0.2F, 4.4F, 5.2F, 4.6F },
            { -4.9F, 12.0F, 0.2F, 4.4F, 5.2F, 4.6F },
            { 4.6F, 19.0F, 0.1F, 2.9F, 3.6F, 2.9F },
            { -4.6F, 19.0F, 0.1F, 2.9F, 3.6F, 2.9F },
            { 4.6F, 22.8F, -2.5F, 3.3F, 1.4F, 4.7F },
            { -4.6F, 22.8F, -2.5F, 3.3F, 1.4F, 4.7F } };

    // Tail segment lengths and radii from the base out; the tail swings on its own (see TailSwing).
    private static final float[] TAIL_LENGTHS = { 6.5F, 6.5F, 6.5F, 6.5F, 7.5F };
    /**
     * Indexed by segment together with TAIL_LENGTHS, so both arrays must keep the same length.
     */
    private static final float[] TAIL_RADII = { 4.0F, 3.4F, 2.8F, 2.0F, 1.2F };

    // Pivots the head pitches around: the neck, and further out the head itself.
    private static final float NECK_Y = -3.5F;
    /**
     * Neck pivot in model units; headPoint turns points around it with 45% of the pitch and hangs
     * the head offset from it.
     */
    private static final float NECK_Z = -3.6F;
    /**
     * Head pivot, used only for points flagged past the neck, with the other 55% of the pitch.
     */
    private static final float HEAD_Y = -5.7F;
    private static final float HEAD_Z = -7.5F;

    // {x, y, z, rx, ry, rz, pastNeck}. These rotate with the head; pastNeck > 0 also pitches around the head pivot.
    private static final float[][] HIT_HEAD = {
            { 0.0F, -4.2F, -5.8F, 4.3F, 4.5F, 4.6F, 0.0F },
            { 0.0F, -8.0F, -10.05F, 3.9F, 3.0F, 3.7F, 1.0F },
            { 0.0F, -7.7F, -14.8F, 2.75F, 2.2F, 3.3F, 1.0F },
            { 0.0F, -5.1F, -14.1F, 2.6F, 1.5F, 4.0F, 1.0F } };

    /**
     * Added after radii are scaled to blocks, so it weighs more at small scales: at scale 1 a
     * 4.6-unit radius becomes 4.6 / 16 + 0.3 ≈ 0.59 blocks.
     */
    private static final double HIT_MARGIN = 0.3; // blocks of slack added to every hit ellipsoid

    static {
        // BODY rows enter VOLUMES at their listed size; the MARGIN widening is applied later, in
        // crushEllipsoid.
        for (float[] e : BODY) {
            body(e[0], e[1], e[2], e[3], e[4], e[5]);
        }

        // Head volumes, crushed in the head frame.
        head(0.0F, -5.5F, -5.0F, 4.5F, 4.5F, 4.5F);
        // These crush volumes are separate from HIT_HEAD and follow only the head yaw, not the
        // pitch, so a raised or lowered head is crushed as if level.
        head(0.0F, -8.1F, -10.2F, 4.0F, 3.1F, 3.8F);
        head(0.0F, -7.4F, -15.0F, 2.8F, 2.4F, 3.3F);
    }

    /**
     * Builds the tail pose for a swing angle in degrees as ten ellipsoids, two per segment in
     * segment order: even indices hold the main volumes and odd indices the smaller companions.
     * tickTail relies on that layout when it steps by two and takes the tip at size() - 2. The
     * chain is rebuilt from the base on each call.
     */
    private static List<Ellipsoid> tailVolumes(float angleDegrees) {
        List<Ellipsoid> volumes = new ArrayList<>();

        float totalAngle = (float) Math.toRadians(angleDegrees);
        // The sweep is spread evenly and added before each segment is placed, so with 30 degrees
        // the segments turn by 6, 12, 18, 24 and 30 degrees and the tip reaches the full angle.
        float anglePerSegment = totalAngle / TAIL_LENGTHS.length;

        // Start position
        float x = 0.0F;
        // Tail base: 15 units above the feet (24 - 9) and 5 units behind the origin, since
        // positive model Z maps to the back in Frame.toWorld.
        float y = 9.0F;
        float z = 5.0F;

        // In radians; it starts at -0.5 and grows by 0.04 after each segment, so each segment's
        // vertical step differs slightly from the one before.
        float pitch = -0.5F;
        float sweepAngle = 0.0F;

        for (int i = 0; i < TAIL_LENGTHS.length; i++) {
            sweepAngle += anglePerSegment;

            float length = TAIL_LENGTHS[i];
            float radius = TAIL_RADII[i];

            // The length splits into a vertical part from pitch and a flat part, and the flat part
            // splits into X and Z by the accumulated sweep, giving the step from this segment's
            // start to its end.
            float segmentY = -class_3532.method_15374(pitch) * length;
            float flatLength = class_3532.method_15362(pitch) * length;
            float segmentX = class_3532.method_15374(sweepAngle) * flatLength;
            float segmentZ = class_3532.method_15362(sweepAngle) * flatLength;

            // Half the segment length plus 0.8, e.g. 6.5 / 2 + 0.8 = 4.05 for the first segment.
            // rxCaps and rzCaps take radius and sweepRx in swapped order with the same sideways
            // factor, so the long half-size moves between the Z and X axes as the segment turns.
            float sweepRx = length / 2.0F + 0.8F;
            float sideways = Math.abs(class_3532.method_15374(sweepAngle));
            float rxCaps = class_3532.method_16439(sideways, radius, sweepRx);
            float rzCaps = class_3532.method_16439(sideways, sweepRx, radius);

            // Main volume centred halfway along the segment; its Y half-size is 0.95 of the
            // radius, e.g. 3.8 for the first segment.
            volumes.add(new Ellipsoid(
                    x + segmentX / 2.0F,
                    y + segmentY / 2.0F,
                    z + segmentZ / 2.0F,
                    rxCaps,
                    radius * 0.95F,
                    rzCaps,
                    false));

            // Companion volume at the same midpoint, shifted by the radius in model Y. Its
            // horizontal half-sizes are cut by 0.7 of the radius but never fall below 0.3 of it.
            volumes.add(new Ellipsoid(
                    x + segmentX / 2.0F,
                    y + segmentY / 2.0F - radius,
                    z + segmentZ / 2.0F,
                    Math.max(radius * 0.3F, rxCaps - radius * 0.7F),
                    radius * 0.7F,
                    Math.max(radius * 0.3F, rzCaps - radius * 0.7F),
                    false));

            // Moving the running position to the segment's end chains the segments end to end.
            x += segmentX;
            y += segmentY;
            z += segmentZ;
            pitch += 0.04F;
        }

        return volumes;
    }

    /**
     * Body volumes are placed with the body yaw frame in crush.
     */
    private static void body(float x, float y, float z, float rx, float ry, float rz) {
        VOLUMES.add(new Ellipsoid(x, y, z, rx, ry, rz, false));
    }

    /**
     * Flagged head, so crush places it with the head yaw frame instead of the body frame.
     */
    private static void head(float x, float y, float z, float rx, float ry, float rz) {
        VOLUMES.add(new Ellipsoid(x, y, z, rx, ry, rz, true));
    }

    private KaijuShape() {}

    /**
     * After this, a later tickTail for the same id starts from a new TailSwing.
     */
    public static void forget(class_1309 entity) {
        TAILS.remove(entity.method_5667());
    }

    /**
     * Chooses the damage source for tail hits: one factory when the attacker is a class_1657, the
     * other for any other living attacker.
     */
    public static class_1282 attackSource(class_3218 world, class_1309 attacker) {
        return attacker instanceof class_1657 player
                ? world.method_48963().method_48802(player)
                : world.method_48963().method_48812(attacker);
    }

    /**
     * Meant to run each tick for each entity. It advances the swing with the current body yaw and,
     * only above SWEEP_HIT_SPEED, hits entities near the main segments. Each segment's push is its
     * movement between the previous and current pose.
     */
    public static void tickTail(class_1309 entity) {
        TailSwing tail = TAILS.computeIfAbsent(entity.method_5667(), id -> new TailSwing());
        tail.step(entity.field_6283);

        float speed = tail.sweepSpeed();
        if (speed < SWEEP_HIT_SPEED) {
            return;
        }

        class_3218 world = (class_3218) entity.method_73183();
        // Blocks per model unit, e.g. 0.25 at scale 4.
        float s = entity.method_55693() / 16.0F;
        class_243 pos = entity.method_73189();

        // Compare each segment with where it was last tick to get the push direction.
        List<Ellipsoid> before = tailVolumes(tail.prevAngle);
        List<Ellipsoid> after = tailVolumes(tail.angle);
        Frame prevFrame = new Frame(tail.prevYaw);
        Frame frame = new Frame(tail.yaw);

        // 60% of the attribute value, e.g. 10 gives 6. The damage call is made once for each
        // segment box that holds the target, and its result decides whether knockback follows.
        float damage = (float) entity.method_45325(class_5134.field_23721) * 0.6F;
        for (int i = 0; i < after.size(); i += 2) { // main segments only, skipping the underside volumes
            Ellipsoid e = after.get(i);
            Ellipsoid p = before.get(i);

            class_243 c = frame.toWorld(pos, e.x, e.y, e.z, s);
            class_243 push = c.method_1020(prevFrame.toWorld(pos, p.x, p.y, p.z, s));
            // Vertical motion is dropped, so both the push and the skip test are horizontal; a
            // squared length under 0.0001 skips a centre that moved less than 0.01 blocks
            // sideways.
            push = new class_243(push.field_1352, 0.0, push.field_1350);
            if (push.method_1027() < 0.0001) {
                continue;
            }

            // Search box half-size: the larger horizontal half-size in blocks times 1.4, e.g. 4.0
            // units at s = 0.25 gives 1.4 blocks.
            double r = Math.max(e.rx, e.rz) * s * 1.4;
            class_238 box = new class_238(c, c).method_1014(r);

            for (class_1309 target : world.method_8390(class_1309.class, box,
                    t -> t != entity && t.method_5805())) {
                if (target.method_64397(world, attackSource(world, entity), damage)) {
                    class_243 dir = push.method_1029();
                    // Horizontal strength rises with speed up to a cap of 3.5: speed 10 gives 0.6
                    // + 1.2 = 1.8, and the cap is reached near speed 24.2. The upward part, 0.5 +
                    // speed * 0.03, has no cap.
                    double strength = Math.min(0.6 + speed * 0.12, 3.5);
                    target.method_5762(dir.field_1352 * strength, 0.5 + speed * 0.03, dir.field_1350 * strength);
                    target.field_6037 = true;
                }
            }

            // Particles only on every third value of the world counter, once per main segment.
            if (world.method_75260() % 3L == 0) {
                world.method_65096(class_2398.field_11227, c.field_1352, c.field_1351, c.field_1350,
                        1, r * 0.3, r * 0.3, r * 0.3, 0.0);
            }
        }
        // Sound at the last main segment (index 8 of ten) on every fifth counter value; its last
        // argument rises with speed to at most 0.4 + 20 * 0.01 = 0.6.
        if (world.method_75260() % 5L == 0) {
            Ellipsoid tip = after.get(after.size() - 2);
            class_243 at = frame.toWorld(pos, tip.x, tip.y, tip.z, s);
            world.method_43128(
                    null,
                    at.field_1352,
                    at.field_1351,
                    at.field_1350,
                    class_3417.field_14706,
                    class_3419.field_15248,
                    4.0F,
                    0.4F + Math.min(speed, 20.0F) * 0.01F);
        }
    }

    /**
     * Breaks blocks in three top-down passes: the hitbox widened 0.6 blocks in X and Z, each fixed
     * volume in its yaw frame, then sampled tail poses. One counter runs through all passes, and
     * the method returns once it reaches MAX_BREAKS_PER_TICK.
     */
    public static void crush(class_1309 entity, class_3218 world) {
        float s = entity.method_55693() / 16.0F;
        class_243 pos = entity.method_73189();
        // Lowest layer to break: the one the feet stand in, leaving the ground below intact.
        int groundY = class_3532.method_15384(pos.field_1351 - 0.01);

        Frame bodyFrame = new Frame(entity.field_6283);
        Frame headFrame = new Frame(entity.method_5791());
        // Reused for every block test in all passes, including inside crushEllipsoid.
        class_2338.class_2339 mutable = new class_2338.class_2339();
        int broken = 0;

        // First clear every block inside the slightly widened hitbox.
        class_238 hitbox = entity.method_5829().method_1009(0.6, 0.0, 0.6);
        for (int y = class_3532.method_15357(hitbox.field_1325); y >= groundY; y--) {
            for (int x = class_3532.method_15357(hitbox.field_1323);
                    x <= class_3532.method_15357(hitbox.field_1320); x++) {
                for (int z = class_3532.method_15357(hitbox.field_1321);
                        z <= class_3532.method_15357(hitbox.field_1324); z++) {
                    if (tryBreak(world, mutable.method_10103(x, y, z), entity) && ++broken >= MAX_BREAKS_PER_TICK) {
                        return;
                    }
                }
            }
        }

        for (Ellipsoid e : VOLUMES) {
            // The running count comes back from crushEllipsoid, so the cap holds across volumes.
            broken = crushEllipsoid(world, entity, pos, s, groundY, e, e.head ? headFrame : bodyFrame, mutable, broken);
            if (broken >= MAX_BREAKS_PER_TICK) {
                return;
            }
        }

        // The tail is its own chain. Sample the blocks it has swept through, not just where it
        // ended up: a fast swing is a wall moving across the ground.
        TailSwing tail = TAILS.get(entity.method_5667());
        // Without stored state, a new TailSwing stepped once with the body yaw is used for this
        // call only; it is not put into TAILS.
        if (tail == null) {
            tail = new TailSwing();
            tail.step(entity.field_6283);
        }
        // A quarter of the sweep speed, rounded up and kept within 1 to 10. Speed 14 gives 4
        // samples at t = 1, 0.75, 0.5 and 0.25, and a still tail gives one; t = 0 is never
        // sampled.
        int steps = class_3532.method_15340(
                class_3532.method_15386(tail.sweepSpeed() / 4.0F), 1, 10);
        for (int i = steps; i >= 1; i--) {
            float t = (float) i / steps;
            // Yaw and swing angle share the same t, so each sample is one consistent pose between
            // the previous and current state.
            Frame step = new Frame(class_3532.method_16439(t, tail.prevYaw, tail.yaw));
            for (Ellipsoid e : tailVolumes(class_3532.method_16439(t, tail.prevAngle, tail.angle))) {
                broken = crushEllipsoid(world, entity, pos, s, groundY, e, step, mutable, broken);
                if (broken >= MAX_BREAKS_PER_TICK) {
                    return;
                }
            }
        }
    }

    /**
     * Breaks blocks inside one ellipsoid and returns the updated count. The box uses the larger of
     * rx and rz for both X and Z because the frame can turn the ellipsoid to any yaw.
     */
    private static int crushEllipsoid(
            class_3218 world,
            class_1309 entity,
            class_243 pos,
            float s,
            int groundY,
            Ellipsoid e,
            Frame f,
            class_2338.class_2339 mutable,
            int broken
    ) {
        // The 10% widening applies only to crushing; raycastBody uses the listed sizes plus
        // HIT_MARGIN.
        float rx = e.rx * MARGIN;
        float ry = e.ry * MARGIN;
        float rz = e.rz * MARGIN;

        class_243 c = f.toWorld(pos, e.x, e.y, e.z, s);
        double horizontal = Math.max(rx, rz) * s;
        double vertical = ry * s;
        int floor = e.dig ? Integer.MIN_VALUE : groundY; // dig volumes reach below the ground
        int minX = class_3532.method_15357(c.field_1352 - horizontal);
        int maxX = class_3532.method_15357(c.field_1352 + horizontal);
        int minY = Math.max(floor, class_3532.method_15357(c.field_1351 - vertical));
        int maxY = class_3532.method_15357(c.field_1351 + vertical);
        int minZ = class_3532.method_15357(c.field_1350 - horizontal);
        int maxZ = class_3532.method_15357(c.field_1350 + horizontal);

        // Top to bottom.
        for (int y = maxY; y >= minY; y--) {
            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    // Offset from the origin to the block centre; the next lines invert
                    // Frame.toWorld by projecting onto right and forward and undoing the 24-unit
                    // shift. E.g. at s = 0.25, a centre 2 blocks above the origin gives my = 24 -
                    // 8 = 16.
                    double wx = x + 0.5 - pos.field_1352;
                    double wy = y + 0.5 - pos.field_1351;
                    double wz = z + 0.5 - pos.field_1350;
                    float mx = (float) (wx * f.rightX + wz * f.rightZ) / s;
                    float mz = (float) -(wx * f.forwardX + wz * f.forwardZ) / s;
                    float my = 24.0F - (float) wy / s;

                    float dx = (mx - e.x) / rx;
                    float dy = (my - e.y) / ry;
                    float dz = (mz - e.z) / rz;
                    // A block is broken only if its centre lies inside the widened ellipsoid, i.e.
                    // the scaled squared distance is at most 1.
                    if (dx * dx + dy * dy + dz * dz > 1.0F) {
                        continue;
                    }

                    if (tryBreak(world, mutable.method_10103(x, y, z), entity)
                            && ++broken >= MAX_BREAKS_PER_TICK) {
                        return broken;
                    }
                }
            }
        }
        return broken;
    }

    /**
     * Returns the first point where the segment from-to enters any hit ellipsoid, or null on a
     * miss. It tests the BODY rows in the body frame, the HIT_HEAD rows placed through headPoint
     * with yaw and pitch, and the tail at its stored angle, or 0 when there is no state.
     */
    public static class_243 raycastBody(class_1309 entity, class_243 from, class_243 to) {
        float s = entity.method_55693() / 16.0F;
        class_243 pos = entity.method_73189();
        Frame body = new Frame(entity.field_6283);
        double best = Double.MAX_VALUE;

        for (float[] e : BODY) {
            best = Math.min(best, hitFraction(from, to, body,
                    body.toWorld(pos, e[0], e[1], e[2], s), e[3] * s, e[4] * s, e[5] * s));
        }

        Frame headFrame = new Frame(entity.method_5791());
        for (float[] e : HIT_HEAD) {
            // The seventh column decides whether the centre is also pitched around the head pivot;
            // the ellipsoid itself is oriented by head yaw only.
            class_243 c = headPoint(pos, body, headFrame, entity.method_36455(), s, e[0], e[1], e[2], e[6] > 0.0F);
            best = Math.min(best, hitFraction(from, to, headFrame, c, e[3] * s, e[4] * s, e[5] * s));
        }

        TailSwing tail = TAILS.get(entity.method_5667());
        for (Ellipsoid e : tailVolumes(tail != null ? tail.angle : 0.0F)) {
            best = Math.min(best, hitFraction(from, to, body,
                    body.toWorld(pos, e.x, e.y, e.z, s), e.rx * s, e.ry * s, e.rz * s));
        }

        // MAX_VALUE means every test missed; a fraction of 0 yields from itself, because it
        // started inside.
        return best <= 1.0 ? from.method_35590(to, best) : null;
    }

    /** World position of a model-space point on the head, with the current head yaw and pitch. */
    public static class_243 headPoint(class_1309 entity, float mx, float my, float mz) {
        // Passes the raw scale; the overload below divides it by 16.
        return headPoint(entity.method_73189(), entity.field_6283, entity.method_5791(),
                entity.method_36455(), entity.method_55693(), mx, my, mz);
    }

    public static class_243 headPoint(class_243 origin, float bodyYaw, float headYaw,
            float pitch, float scale, float mx, float my, float mz) {
        // Always treats the point as past the neck, so it gets both pitch stages, unlike HIT_HEAD
        // rows with a zero flag.
        return headPoint(origin, new Frame(bodyYaw), new Frame(headYaw), pitch, scale / 16.0F, mx, my, mz, true);
    }

    // Pitches the point around the head pivot (only past the neck) with 55% of the pitch, then
    // around the neck pivot with the other 45%, and hangs the result off the neck in the head frame.
    private static class_243 headPoint(class_243 origin, Frame body, Frame head, float pitchDegrees,
            float s, float mx, float my, float mz, boolean pastNeck) {
        float pitch = pitchDegrees * (float) (Math.PI / 180.0);
        float y = my;
        float z = mz;

        if (pastNeck) {
            float[] r = rotatePitch(y - HEAD_Y, z - HEAD_Z, pitch * 0.55F);
            y = HEAD_Y + r[0];
            z = HEAD_Z + r[1];
        }
        float[] r = rotatePitch(y - NECK_Y, z - NECK_Z, pitch * 0.45F);

        // The neck pivot is placed with the body yaw and the pitched offset with the head yaw. mx
        // is never pitched, and offset has no 24-unit shift because r is already relative to the
        // pivot.
        return body
                .toWorld(origin, 0.0F, NECK_Y, NECK_Z, s)
                .method_1019(head.offset(mx, r[0], r[1], s));
    }

    /**
     * Returns the rotated pair as {y, z}, using c and sn in a plain 2D rotation.
     */
    private static float[] rotatePitch(float y, float z, float angle) {
        float c = class_3532.method_15362(angle);
        float sn = class_3532.method_15374(angle);
        return new float[] { y * c - z * sn, y * sn + z * c };
    }

    /**
     * Segment test against an ellipsoid; returns the entry fraction along from-to, 0 if from is
     * already inside, or MAX_VALUE if missed.
     */
    private static double hitFraction(class_243 from, class_243 to, Frame f,
            class_243 c, double rx, double ry, double rz) {
        // The margin is in blocks because the radii arrive already scaled.
        rx += HIT_MARGIN;
        ry += HIT_MARGIN;
        rz += HIT_MARGIN;
        class_243 a = from.method_1020(c);
        class_243 d = to.method_1020(from);

        // Dividing the projections by the half-sizes turns the ellipsoid into a unit sphere, so a
        // hit solves |a + t d|² = 1, written as aa t² + bb t + cc = 0.
        double ax = f.right(a) / rx;
        double ay = a.field_1351 / ry;
        double az = f.forward(a) / rz;
        double dx = f.right(d) / rx;
        double dy = d.field_1351 / ry;
        double dz = f.forward(d) / rz;

        double cc = ax * ax + ay * ay + az * az - 1.0;
        if (cc <= 0.0) {
            return 0.0;
        }
        double aa = dx * dx + dy * dy + dz * dz;
        double bb = 2.0 * (ax * dx + ay * dy + az * dz);
        double disc = bb * bb - 4.0 * aa * cc;
        // A zero-length segment or a negative discriminant counts as a miss.
        if (aa < 1.0E-9 || disc < 0.0) {
            return Double.MAX_VALUE;
        }

        // The smaller root is the entry point. Example: a = (0, 0, -2) and d = (0, 0, 4) give cc =
        // 3, aa = 16, bb = -16, disc = 64, so t = (16 - 8) / 32 = 0.25. A sphere behind from or
        // beyond to gives t outside 0 to 1, which counts as a miss.
        double t = (-bb - Math.sqrt(disc)) / (2.0 * aa);
        return (t >= 0.0 && t <= 1.0) ? t : Double.MAX_VALUE;
    }

    /**
     * Applies only the head or body yaw; unlike headPoint it adds no pitch.
     */
    public static class_243 modelToWorld(class_1309 entity, boolean head, float mx, float my, float mz) {
        return modelToWorld(entity.method_73189(), head ? entity.method_5791() : entity.field_6283,
                entity.method_55693(), mx, my, mz);
    }

    public static class_243 modelToWorld(class_243 origin, float yawDegrees, float scale,
            float mx, float my, float mz) {
        return new Frame(yawDegrees).toWorld(origin, mx, my, mz, scale / 16.0F);
    }

    /**
     * Returns false without a break call for states passing method_26215, for class_2404 blocks
     * and for a negative method_26214 value. Otherwise it returns the break call's result, which
     * callers count, and that call's second argument is chosen at random per block.
     */
    private static boolean tryBreak(class_3218 world, class_2338 pos, class_1309 entity) {
        class_2680 state = world.method_8320(pos);
        if (state.method_26215() || state.method_26204() instanceof class_2404) {
            return false;
        }
        if (state.method_26214(world, pos) < 0.0F) {
            return false;
        }

        return world.method_8651(pos.method_10062(), world.field_9229.method_43048(10) == 0, entity);
    }

    /**
     * Two horizontal unit axes built from a yaw in degrees; up is always world Y and no pitch is
     * held. At yaw 0 forward is +Z and right is -X; at yaw 90 forward is -X and right is -Z.
     */
    private static final class Frame {
        final double forwardX;
        final double forwardZ;
        final double rightX;
        final double rightZ;

        Frame(float yawDegrees) {
            double yaw = Math.toRadians(yawDegrees);
            forwardX = -Math.sin(yaw);
            forwardZ = Math.cos(yaw);
            rightX = -Math.cos(yaw);
            rightZ = -Math.sin(yaw);
        }

        /**
         * Negative model Z is in front, and model Y 24 sits at the origin's height, with Y growing
         * downwards. At yaw 0 and s = 1/16, model (16, 8, -16) gives right 1, up 1 and forward 1,
         * so the result is origin + (-1, 1, 1).
         */
        class_243 toWorld(class_243 origin, float mx, float my, float mz, float s) {
            double forward = -mz * s;
            double right = mx * s;
            double up = (24.0F - my) * s;
            return new class_243(
                    origin.field_1352 + forwardX * forward + rightX * right,
                    origin.field_1351 + up,
                    origin.field_1350 + forwardZ * forward + rightZ * right);
        }

        /** Same map as toWorld but as a relative offset, without the 24-unit shift on the up axis. */
        class_243 offset(float mx, float my, float mz, float s) {
            double forward = -mz * s;
            double right = mx * s;
            return new class_243(
                    forwardX * forward + rightX * right,
                    -my * s,
                    forwardZ * forward + rightZ * right);
        }

        /**
         * Projections of a world vector onto the frame's axes; hitFraction uses them to bring
         * world offsets into the ellipsoid's own axes.
         */
        double right(class_243 v) {
            return v.field_1352 * rightX + v.field_1350 * rightZ;
        }

        double forward(class_243 v) {
            return v.field_1352 * forwardX + v.field_1350 * forwardZ;
        }
    }
}
