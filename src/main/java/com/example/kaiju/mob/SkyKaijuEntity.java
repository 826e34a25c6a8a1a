/*
 * Runs a flying boss as a state machine whose mode and per-mode tick count live in two registered
 * data fields. Each server tick in method_5958 increments the count, drops or picks up a player
 * target, and dispatches to a handler that steers, turns, attacks and calls setMode to switch.
 * While flying, method_6091 applies the stored velocity with 0.91 drag, and steer divides that
 * drag back out. Projectile hits are tested against the partSpheres list, whose wing spheres
 * depend on the mode. A custom death sequence plays crash effects and removes the body, while the
 * client eases a crash pose.
 */
package com.example.kaiju.mob;

import com.example.kaiju.GiantTracker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1259;
import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1315;
import net.minecraft.class_1538;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1674;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2743;
import net.minecraft.class_2902;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_8111;

/**
 * A giant flying boss. It perches at its home until a player comes near or it
 * is hurt, then takes off, circles its target and switches between dives, wind
 * gusts and fireball volleys, returning home to perch once it has no target.
 * Projectiles are checked against its head and wing spheres (see {@link PartHits}).
 */
public class SkyKaijuEntity extends class_1588 {
    /**
     * Mode ids stored in MODE. PERCH returns before the switch in method_5958, so only the other
     * eight reach it, and any other stored value falls to the default branch and becomes CIRCLE.
     */
    public static final int PERCH = 0, TAKEOFF = 1, CIRCLE = 2, DIVE = 3, CLIMB = 4,
            GUST = 5, FIRE = 6, RETURN = 7, LAND = 8;
    /** ticks spent winding up before the dive itself. */
    public static final int DIVE_WINDUP = 12, DIVE_MAX = 70, GUST_TICKS = 60, FIRE_TICKS = 50;

    /**
     * Also the first attribute value in createAttributes, and PX derives from it, so changing it
     * moves the hit spheres and the fireball mouth too.
     */
    public static final float SCALE = 3.0F;

    /** blocks per model pixel at this scale. */
    private static final double PX = SCALE / 16.0;
    /**
     * WAKE_RANGE is the player search radius while perched and TARGET_RANGE the radius in flight;
     * a held target is dropped past TARGET_RANGE² × 1.8 = 9331.2 squared blocks, about 96.6
     * blocks.
     */
    private static final double WAKE_RANGE = 36.0, TARGET_RANGE = 72.0;

    /**
     * Registered in method_5693 with PERCH as its default; read through getMode and written only
     * by setMode.
     */
    private static final class_2940<Integer> MODE =
            class_2945.method_12791(SkyKaijuEntity.class, class_2943.field_13327);
    /**
     * Zeroed by setMode and incremented at the start of every flying or perched server tick, so a
     * handler sees t = 1 on its first tick after a switch.
     */
    private static final class_2940<Integer> MODE_TICKS =
            class_2945.method_12791(SkyKaijuEntity.class, class_2943.field_13327);

    /**
     * Progress is refreshed every server tick, shown only outside PERCH; players are added and
     * removed in method_5837 and method_5742.
     */
    private final class_3213 bossBar = new class_3213(
            method_5476(), class_1259.class_1260.field_5780, class_1259.class_1261.field_5791);
    /**
     * Kept across ticks and passed to PartHits.catchProjectiles each server tick; what it records
     * is decided there.
     */
    private final Set<Integer> caughtProjectiles = new HashSet<>();
    /**
     * Ids of entities already hit by the current attack; add() returning false skips repeats, and
     * setMode clears it on every mode change.
     */
    private final Set<Integer> attackHits = new HashSet<>();
    /**
     * Perch point. Null makes RETURN switch straight to LAND and makes LAND steer toward a point
     * 20 blocks below.
     */
    private class_2338 home;
    /**
     * noTargetTicks counts consecutive target-less flying ticks; circleTicks counts targeted
     * CIRCLE ticks across visits and is reset only when an attack is chosen.
     */
    private int noTargetTicks, circleTicks;
    /**
     * orbitAngle grows by 0.0375 rad per circling tick, about 168 ticks per lap; orbitLift is
     * extra orbit height between 0 and 40.
     */
    private float orbitAngle, orbitLift;
    /**
     * Pending lightning point; while non-null, tickCircle schedules no other strike.
     */
    private class_243 strikeAt;
    /**
     * The cooldown starts at 60 and counts down every server tick, perched or not; strikeTimer is
     * the delay before a scheduled bolt.
     */
    private int strikeTimer, lightningCooldown = 60;
    /**
     * Starts null, so the first tick registers with GiantTracker; any later world change registers
     * again.
     */
    private class_1937 trackedIn;
    private int groundedTicks;
    /**
     * Client-side crash pose in 0..1 and its previous-tick value, used by getCrashAnim for
     * in-between frames.
     */
    private float crashAnim, lastCrashAnim;

    public SkyKaijuEntity(class_1299<? extends SkyKaijuEntity> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 150;
        method_5971();
        method_18382();
    }

    /**
     * The first value reuses SCALE, so the attribute and the PX-based hit geometry change
     * together.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_47760, SCALE)
                .method_26868(class_5134.field_23716, 180.0D)
                .method_26868(class_5134.field_23721, 12.0D)
                .method_26868(class_5134.field_23724, 6.0D)
                .method_26868(class_5134.field_23718, 0.8D)
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23720, 0.6D)
                .method_26868(class_5134.field_23717, 96.0D);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // New entities start perched with a zero tick count.
        builder.method_56912(MODE, PERCH);
        builder.method_56912(MODE_TICKS, 0);
    }

    public int getMode() { return field_6011.method_12789(MODE); }
    public int getModeTicks() { return field_6011.method_12789(MODE_TICKS); }

    /**
     * Clearing attackHits here lets each new attack hit the same entities again; method_5875 gets
     * true for every mode except PERCH, and method_6078 sets it back to false.
     */
    private void setMode(int mode) {
        field_6011.method_12778(MODE, mode);
        field_6011.method_12778(MODE_TICKS, 0);
        attackHits.clear();
        method_5875(mode != PERCH);
    }

    /** sets a mode and its elapsed ticks directly. */
    public void forceMode(int mode, int ticks) {
        // setMode must run first: it zeroes MODE_TICKS, so the next line's value would otherwise
        // be lost. forceMode(DIVE, 12) makes the next tick see t = 13, skipping the wind-up.
        setMode(mode);
        field_6011.method_12778(MODE_TICKS, ticks);
    }

    /**
     * TAKEOFF, RETURN and LAND all count as flying.
     */
    public boolean isFlying() { return getMode() != PERCH; }
    public void setHome(class_2338 pos) { this.home = pos; }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty,
            class_3730 spawnReason, class_1315 entityData) {
        // Only fills home when unset, so a setHome call made beforehand is kept.
        if (this.home == null) this.home = method_24515();
        return super.method_5943(world, difficulty, spawnReason, entityData);
    }

    @Override
    public void method_6091(class_243 movementInput) {
        // Flying ignores movementInput: the current velocity is applied as is, then scaled by 0.91
        // each tick.
        if (isFlying() && method_5805()) {
            method_5784(class_1313.field_6308, method_18798());
            method_18799(method_18798().method_1021(0.91D));
            return;
        }
        super.method_6091(movementInput);
    }

    /** eases the flight velocity toward a point, capped at the given speed. */
    private void steer(class_243 point, double speed, double agility) {
        // The wanted speed is min(speed, d × 0.5), so it slows within 2 × speed blocks of the
        // point; a gap under 0.001 wants zero speed instead of dividing by almost nothing.
        class_243 to = point.method_1020(method_73189());
        double d = to.method_1033();
        class_243 desired = d < 1.0e-3 ? class_243.field_1353 : to.method_1021(Math.min(speed, d * 0.5) / d);
        class_243 v = method_18798();
        // 1 / 0.91 cancels the drag applied in method_6091
        method_18799(v.method_1019(desired.method_1020(v).method_1021(agility)).method_1021(1.0 / 0.91));
    }

    /**
     * Yaw follows the horizontal velocity, stepping at most 9 degrees per tick, and is left alone
     * when horizontal speed is 0.05 or less.
     */
    private void faceVelocity() {
        class_243 v = method_18798();
        double flat = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
        if (flat > 0.05) {
            float yaw = (float) Math.toDegrees(Math.atan2(-v.field_1352, v.field_1350));
            float turned = class_3532.method_15388(method_36454(), yaw, 9.0F);
            method_36456(turned);
            method_5636(turned);
            method_5847(turned);
        }
        // Climbing gives a negative pitch. The 0.05 floor keeps vertical motion defined: falling
        // straight down gives atan2(-1, 0.05) ≈ -87.1°, negated to 87.1, and the clamp then caps
        // it at 70.
        float pitch = (float) -Math.toDegrees(Math.atan2(v.field_1351, Math.max(flat, 0.05)));
        method_36457(class_3532.method_15363(class_3532.method_16439(0.25F, method_36455(), pitch), -50.0F, 70.0F));
    }

    /**
     * Turns by the horizontal offset only, at most maxDegrees per call, while pitch decays by 20%
     * per call toward level.
     */
    private void faceToward(class_1297 e, float maxDegrees) {
        double dx = e.method_23317() - method_23317(), dz = e.method_23321() - method_23321();
        float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
        float turned = class_3532.method_15388(method_36454(), yaw, maxDegrees);
        method_36456(turned);
        method_5636(turned);
        method_5847(turned);
        method_36457(method_36455() * 0.8F);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_1937 world = method_73183();
        // Comparing by reference catches both the first tick and any move to another world.
        if (trackedIn != world) {
            trackedIn = world;
            GiantTracker.track(world, this);
        }
        // nearby projectiles are checked against the head and wing spheres
        if (world instanceof class_3218 server) {
            // Runs on the server only, in the bounding box grown by 10, 4 and 10 blocks; each
            // from-to segment is tested against a fresh partSpheres list.
            PartHits.catchProjectiles(server, this, caughtProjectiles,
                    method_5829().method_1009(10.0, 4.0, 10.0),
                    (from, to) -> PartHits.raycastSpheres(from, to, partSpheres()));
        }
    }

    /** hit volumes for projectiles: the head, plus both wing spans while they are spread. */
    public List<PartHits.Sphere> partSpheres() {
        List<PartHits.Sphere> list = new ArrayList<>();
        class_243 pos = method_73189();
        // Spheres sit at 55% of the height and are placed with PartHits.local from position and
        // field_6283. At SCALE 3, PX is 0.1875, so the head is 2.81 blocks out with radius 0.56.
        double up = method_17682() * 0.55;
        list.add(new PartHits.Sphere(PartHits.local(pos, field_6283,
                0.0, up, 15.0 * PX), 3.0 * PX));
        int mode = getMode();
        // Wings are folded while perched and during the stoop after the wind-up, leaving only the
        // head sphere; otherwise the list holds 13 spheres.
        if (mode == PERCH || (mode == DIVE && getModeTicks() > DIVE_WINDUP)) return list;
        for (int side = -1; side <= 1; side += 2) {
            for (int i = 0; i < 6; i++) {
                // Per side, i = 0 sits 1.875 blocks out with radius 0.94 and i = 5 sits 6.09
                // blocks out with radius 0.47, each slightly further back.
                double out = (10.0 + i * 4.5) * PX;
                double back = (-1.0 - i * 0.6) * PX;
                list.add(new PartHits.Sphere(PartHits.local(pos, field_6283,
                        side * out, up, back), (5.0 - i * 0.5) * PX));
            }
        }
        return list;
    }

    @Override
    protected void method_5958(class_3218 world) {
        super.method_5958(world);
        // Bar progress is current over maximum health, so 90 of 180 shows half.
        bossBar.method_5408(method_6032() / method_6063());
        bossBar.method_14091(getMode() != PERCH);
        this.method_5942().method_6340();
        if (lightningCooldown > 0) lightningCooldown--;
        // Runs before the mode logic, so a pending bolt still falls after the boss perches.
        tickLightning(world);

        int mode = getMode();
        // Incremented before any handler, so every handler sees t ≥ 1.
        int t = getModeTicks() + 1;
        field_6011.method_12778(MODE_TICKS, t);
        class_1309 target = method_5968();
        // Non-player targets, such as an attacker set in method_64397, are kept unless dead or
        // past about 96.6 blocks.
        if (target != null && (!target.method_5805() ||
                (target instanceof class_1657 p && !validTarget(p)) ||
                method_5858(target) > TARGET_RANGE * TARGET_RANGE * 1.8)) {
            method_5980(null);
            target = null;
        }

        if (mode == PERCH) {
            // Keeps only the vertical velocity.
            method_18799(method_18798().method_18805(0, 1, 0)); // settle
            // Heals 1 every 20 ticks, so a perched boss regains 9 health per 180 ticks.
            if (field_6012 % 20 == 0 && method_6032() < method_6063()) method_6025(1.0F); // regenerates while perched
            class_1657 near = world.method_8604(method_23317(), method_23318(), method_23321(), WAKE_RANGE,
                    SkyKaijuEntity::validTarget);
            // A player within 36 blocks replaces any held target; a held target alone also wakes
            // it.
            if (near != null || target != null) {
                if (near != null) method_5980(near);
                takeOff(world);
            }
            return;
        }

        // hunt
        if (target == null && field_6012 % 10 == 0) {
            class_1657 nearest = world.method_8604(method_23317(), method_23318(), method_23321(), TARGET_RANGE,
                    SkyKaijuEntity::validTarget);
            if (nearest != null) { method_5980(nearest); target = nearest; }
        }
        noTargetTicks = target == null ? noTargetTicks + 1 : 0;
        // After 61 target-less ticks it heads home; TAKEOFF is skipped because it picks its own
        // exit, and t = 1 lets RETURN run this same tick.
        if (target == null && mode != RETURN && mode != LAND && mode != TAKEOFF && noTargetTicks > 60) {
            setMode(RETURN);
            mode = RETURN;
            t = 1;
        }
        // Every 13 ticks, except while diving or landing.
        if (field_6012 % 13 == 0 && mode != DIVE && mode != LAND)
            roar(world, class_3417.field_14550, 2.5F, 0.75F);

        switch (mode) {
            case TAKEOFF -> {
                // Aims 3 blocks ahead and 6 up; after 20 ticks it circles if a target is held,
                // else returns home.
                steer(method_73189().method_1019(forwardVec().method_1021(3.0)).method_1031(0, 6, 0), 0.6, 0.2);
                faceVelocity();
                if (t >= 20) setMode(target != null ? CIRCLE : RETURN);
            }
            case CIRCLE -> tickCircle(world, target, t);
            case DIVE -> tickDive(world, target, t);
            case CLIMB -> {
                // Climbs toward 8 ahead and 10 up for 24 ticks, then circles.
                steer(method_73189().method_1019(forwardVec().method_1021(8)).method_1031(0, 10, 0), 0.9, 0.15);
                faceVelocity();
                if (t >= 24) setMode(CIRCLE);
            }
            case GUST -> tickGust(world, target, t);
            case FIRE -> tickFire(world, target, t);
            case RETURN -> {
                class_243 perch = home != null ? class_243.method_24955(home) : method_73189();
                steer(perch.method_1031(0, 6, 0), 0.8, 0.1);
                faceVelocity();
                // Lands once within 3 blocks (squared 9) of the point 6 above home, or at once
                // when home is null.
                if (perch.method_1031(0, 6, 0).method_1025(method_73189()) < 9.0 || home == null) setMode(LAND);
            }
            case LAND -> {
                class_243 perch = home != null ? class_243.method_24955(home) : method_73189().method_1031(0, -20, 0);
                steer(perch, 0.3, 0.15);
                faceVelocity();
                method_36457(method_36455() * 0.7F);
                // The 200-tick limit ends a landing that never meets the method_24828 condition;
                // velocity is zeroed before perching.
                if (method_24828() || t > 200) {
                    method_18799(class_243.field_1353);
                    setMode(PERCH);
                }
            }
            default -> setMode(CIRCLE);
        }
    }

    private static boolean validTarget(class_1297 e) {
        // Only players pass, and only when method_5805 holds and method_68878 and method_7325 do
        // not.
        return e instanceof class_1657 p && p.method_5805() && !p.method_68878() && !p.method_7325();
    }

    private void takeOff(class_3218 world) {
        // setMode runs first, so the upward kick of 0.5 applies in TAKEOFF, where method_6091
        // keeps it.
        setMode(TAKEOFF);
        method_18800(0, 0.5, 0);
        roar(world, class_3417.field_15238, 5.0F, 0.4F);
        roar(world, class_3417.field_14671, 4.0F, 1.3F);
        world.method_65096(class_2398.field_11204, method_23317(), method_23318() + 0.5, method_23321(), 40, 3.0, 0.3, 3.0, 0.1);
    }

    private class_243 forwardVec() {
        // Unit vector from field_6283 in degrees: yaw 0 gives (0, 0, 1), yaw 90 gives (-1, 0, 0).
        float rad = field_6283 * ((float) Math.PI / 180F);
        return new class_243(-class_3532.method_15374(rad), 0.0, class_3532.method_15362(rad));
    }

    private void tickCircle(class_3218 world, class_1309 target, int t) {
        if (target == null) {
            // With no target it cruises ahead until noTargetTicks passes 60 and RETURN takes over.
            steer(method_73189().method_1019(forwardVec().method_1021(6)), 0.6, 0.1);
            faceVelocity();
            return;
        }
        // climb higher after bumping into terrain, sink back slowly otherwise
        if (field_5976 || field_5992) orbitLift = Math.min(orbitLift + 1.5F, 40.0F);
        else if (orbitLift > 0 && field_6012 % 10 == 0) orbitLift -= 0.5F;
        float radius = 20.0F;
        orbitAngle += 0.75F / radius;
        class_243 center = target.method_73189().method_1031(0, 16 + orbitLift, 0);
        // A radius-20 ring 16 + orbitLift above the target, with a ±2 block bob at 2.3 times the
        // lap rate.
        class_243 point = center.method_1031(class_3532.method_15362(orbitAngle) * radius,
                class_3532.method_15374(orbitAngle * 2.3F) * 2.0F,
                class_3532.method_15374(orbitAngle) * radius);
        steer(point, 0.85, 0.1);
        faceVelocity();
        circleTicks++;
        // Below half health, a strike is marked at the target's current spot and falls 24 ticks
        // later unless it moves; the next waits 90 to 129 ticks.
        if (method_6032() < method_6063() * 0.5F && lightningCooldown <= 0 && strikeAt == null) {
            strikeAt = target.method_73189();
            strikeTimer = 24;
            lightningCooldown = 90 + field_5974.method_43048(40);
        }
        // The random part of the threshold is drawn anew each tick, and t > 30 holds each CIRCLE
        // visit at least 31 ticks; r below 0.45 dives, below 0.75 fires, else gusts.
        if (circleTicks > 70 + field_5974.method_43048(40) && t > 30) {
            circleTicks = 0;
            float r = field_5974.method_43057();
            if (r < 0.45F) { setMode(DIVE); roar(world, class_3417.field_14671, 5.0F, 1.4F); }
            else if (r < 0.75F) setMode(FIRE);
            else setMode(GUST);
        }
    }

    private void tickDive(class_3218 world, class_1309 target, int t) {
        if (target == null) { setMode(CLIMB); return; }
        // Ticks 1 to 12 wind up at pitch -30, with the roar on tick 12.
        if (t <= DIVE_WINDUP) {
            // wind-up: rise slowly and turn toward the target
            steer(method_73189().method_1031(0, 0.8, 0), 0.2, 0.3);
            faceToward(target, 15.0F);
            method_36457(-30.0F);
            if (t == DIVE_WINDUP) roar(world, class_3417.field_15238, 6.0F, 0.35F);
            return;
        }
        // stoop: accelerate hard into the target's future position
        class_243 aim = target.method_73189().method_1019(target.method_18798().method_1021(6))
                .method_1031(0, target.method_17682() * 0.5, 0);
        steer(aim.method_1023(0, method_17682() * 0.4, 0), 1.6, 0.22);
        faceVelocity();
        if (t % 2 == 0)
            world.method_65096(class_2398.field_11240, method_23317(), method_23318() + method_17682() / 2.0F,
                    method_23321(), 4, method_17681() / 3.0F, 0.3, method_17681() / 3.0F, 0.02);
        // With a reach of half its width plus 2.5 blocks, the dive ends on contact, on collision
        // after tick 17, or at tick 70.
        double reach = method_17681() / 2.0F + 2.5;
        boolean close = method_5858(target) < reach * reach;
        // Collisions in the first five stoop ticks are ignored, so terrain touched while starting
        // down does not end the dive.
        boolean crashed = (field_5976 || field_5992) && t > DIVE_WINDUP + 5;
        if (close || crashed || t >= DIVE_MAX) {
            impact(world);
            setMode(CLIMB);
        }
    }

    /** dive impact: area damage and knockback, plus an explosion when close to the ground. */
    private void impact(class_3218 world) {
        // Hits every living entity within 4.5 blocks of its mid-height box, 15 damage each, pushed
        // 1.5 out and 0.75 up.
        class_243 c = method_73189().method_1031(0, method_17682() / 2.0F, 0);
        for (class_1309 e : world.method_8390(class_1309.class,
                new class_238(c, c).method_1014(4.5), other -> other != this && other.method_5805())) {
            if (attackHits.add(e.method_5628())) {
                e.method_64397(world, world.method_48963().method_48812(this), 15.0F);
                push(e, e.method_73189().method_1020(method_73189()), 1.5, 0.75);
            }
        }
        int ground = world.method_8624(class_2902.class_2903.field_13197, method_31477(), method_31479());
        // Explodes with power 2.5 only when less than 4 blocks above the method_8624 height of its
        // own column.
        if (method_23318() - ground < 4.0)
            world.method_8437(this, method_23317(), method_23318(), method_23321(), 2.5F,
                    class_1937.class_7867.field_40890);
        roar(world, class_3417.field_15152.comp_349(), 4.0F, 0.8F);
        world.method_65096(class_2398.field_11236, c.field_1352, c.field_1351, c.field_1350, 4, 1.5, 1.0, 1.5, 0.0);
    }

    private void tickGust(class_3218 world, class_1309 target, int t) {
        if (target == null) { setMode(CLIMB); return; }
        // hold off above and away from the target, facing it
        class_243 away = method_73189().method_1020(target.method_73189()).method_18805(1, 0, 1);
        away = away.method_1027() < 1.0 ? forwardVec().method_1021(-1) : away.method_1029();
        steer(target.method_73189().method_1019(away.method_1021(14)).method_1031(0, 9, 0), 0.5, 0.12);
        faceToward(target, 10.0F);
        // The wind blows from tick 16 to 54.
        if (t > 15 && t < GUST_TICKS - 5) {
            class_243 origin = method_73189().method_1031(0, method_17682() / 2.0F, 0);
            class_243 dir = target.method_33571().method_1020(origin).method_1029();
            // push everything inside the wind cone
            if (t % 4 == 0) {
                for (class_1309 e : world.method_8390(class_1309.class, method_5829().method_1014(22.0),
                        other -> other != this && other.method_5805())) {
                    class_243 to = e.method_73189().method_1031(0, e.method_17682() / 2.0F, 0).method_1020(origin);
                    double d = to.method_1033();
                    // Entities count when 0.1 to 22 blocks away and within the cone, cosine ≥
                    // 0.75, about 41 degrees off the aim line.
                    if (d > 22 || d < 0.1 || to.method_1021(1.0 / d).method_1026(dir) < 0.75) continue;
                    // Push falls off with distance: k is 0.92 at 2 blocks and 0.15 at 22.
                    double k = 1.0 - d / 26.0;
                    push(e, to, 0.9 * k, 0.25 * k);
                    // Combined with t % 4 == 0 inside the window, the 2 damage lands only at ticks
                    // 20 and 40.
                    if (t % 20 == 0) e.method_64397(world, world.method_48963().method_48812(this), 2.0F);
                }
            }
            // the wind front: particles flying down the cone toward the target
            for (int i = 0; i < 6; i++) {
                // Six particles a tick, 2 to 20 blocks down the cone, scattered by 0.2 × distance.
                double s = 2.0 + field_5974.method_43058() * 18.0;
                class_243 p = origin.method_1019(dir.method_1021(s)).method_1031(field_5974.method_43059() * s * 0.2,
                        field_5974.method_43059() * s * 0.2, field_5974.method_43059() * s * 0.2);
                world.method_65096(class_2398.field_11204, p.field_1352, p.field_1351, p.field_1350, 0,
                        dir.field_1352, dir.field_1351, dir.field_1350, 0.8);
            }
            if (t % 8 == 0) {
                roar(world, class_3417.field_14550, 5.0F, 0.5F);
                roar(world, class_3417.field_49049.comp_349(), 3.0F, 0.6F);
            }
        }
        if (t >= GUST_TICKS) setMode(CIRCLE);
    }

    private void tickFire(class_3218 world, class_1309 target, int t) {
        if (target == null) { setMode(CLIMB); return; }
        // Same hold as the gust, but 20 blocks out and 12 up.
        class_243 away = method_73189().method_1020(target.method_73189()).method_18805(1, 0, 1);
        away = away.method_1027() < 1.0 ? forwardVec().method_1021(-1) : away.method_1029();
        steer(target.method_73189().method_1019(away.method_1021(20)).method_1031(0, 12, 0), 0.5, 0.12);
        faceToward(target, 12.0F);
        // Three fireballs at ticks 15, 25 and 35, from a mouth 17 px (3.19 blocks) forward at 60%
        // height, aimed at the target's method_33571 point.
        if (t == 15 || t == 25 || t == 35) {
            class_243 mouth = PartHits.local(method_73189(), field_6283, 0, method_17682() * 0.6, 17 * PX);
            class_243 dir = target.method_33571().method_1020(mouth).method_1029();
            class_1674 fireball = new class_1674(world, this, dir, 1);
            fireball.method_5814(mouth.field_1352, mouth.field_1351, mouth.field_1350);
            world.method_8649(fireball);
            roar(world, class_3417.field_15231, 4.0F, 0.5F);
            world.method_65096(class_2398.field_11240, mouth.field_1352, mouth.field_1351, mouth.field_1350,
                    12, 0.3, 0.3, 0.3, 0.05);
        }
        if (t >= FIRE_TICKS) setMode(CIRCLE);
    }

    private void tickLightning(class_3218 world) {
        // A bolt marked with a 24 delay falls on the 24th tick after scheduling, with particles
        // every other tick before it.
        if (strikeAt == null) return;
        strikeTimer--;
        if (strikeTimer > 0) {
            if (strikeTimer % 2 == 0)
                world.method_65096(class_2398.field_29644, strikeAt.field_1352, strikeAt.field_1351 + 0.5,
                        strikeAt.field_1350, 8, 0.8, 0.4, 0.8, 0.1);
            return;
        }
        class_1538 bolt = class_1299.field_6112.method_5883(world, class_3730.field_16461);
        if (bolt != null) {
            bolt.method_24203(strikeAt.field_1352, strikeAt.field_1351, strikeAt.field_1350);
            world.method_8649(bolt);
        }
        // Cleared even when no bolt was created.
        strikeAt = null;
    }

    private void push(class_1309 e, class_243 direction, double strength, double up) {
        class_243 flat = direction.method_18805(1, 0, 1);
        // Only the horizontal part of direction steers; a near-vertical one uses this boss's
        // facing.
        class_243 dir = flat.method_1027() < 1.0E-4 ? forwardVec() : flat.method_1029();
        // Strength and lift shrink by field_23718: at 0.8, a 1.5 push becomes 0.3.
        double resist = 1.0 - e.method_45325(class_5134.field_23718);
        e.method_5762(dir.field_1352 * strength * resist, up * resist, dir.field_1350 * strength * resist);
        e.field_6037 = true;
        // class_3222 targets also get a class_2743 packet built from their own state.
        if (e instanceof class_3222 player)
            player.field_13987.method_14364(new class_2743(player));
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // ignores its own attacks and a few damage types
        if (source.method_5529() == this || source.method_49708(class_8111.field_42336)
                || source.method_49708(class_8111.field_42340) || source.method_49708(class_8111.field_42344))
            return false;
        boolean hurt = super.method_64397(world, source, amount);
        // Mode is still PERCH here; a class_1309 attacker becomes the target, then it takes off.
        if (hurt && getMode() == PERCH) {
            if (source.method_5529() instanceof class_1309 attacker) method_5980(attacker);
            takeOff(world);
        }
        return hurt;
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        // Matches setMode, which sets the same flag true outside PERCH.
        method_5875(false);
    }

    @Override
    protected void method_6108() {
        // Counts death ticks itself; the server removes the body after 40 grounded ticks or 240 in
        // total.
        ++this.field_6213;
        if (method_73183() instanceof class_3218 world) {
            if (method_24828()) {
                // The post-increment plays crash effects once; dying on the ground within 3 ticks
                // skips them, because the count is already past zero afterwards.
                if (groundedTicks++ == 0 && this.field_6213 > 3) {
                    // crash landing effects
                    world.method_65096(class_2398.field_11236, method_23317(), method_23318() + 0.5, method_23321(), 3,
                            method_17681() / 2.0F, 0.3, method_17681() / 2.0F, 0.0);
                    world.method_65096(class_2398.field_11204, method_23317(), method_23318() + 0.3, method_23321(), 40,
                            method_17681(), 0.3, method_17681(), 0.05);
                    world.method_65096(class_2398.field_11239, method_23317(), method_23318() + 0.5, method_23321(), 12,
                            method_17681() / 2.0F, 0.3, method_17681() / 2.0F, 0.0);
                    roar(world, class_3417.field_15152.comp_349(), 3.0F, 0.7F);
                    roar(world, class_3417.field_49924, 4.0F, 0.6F);
                }
            } else if (this.field_6213 % 6 == 0) {
                world.method_65096(class_2398.field_11237, method_23317(), method_23318() + method_17682() / 2.0F,
                        method_23321(), 4, 0.6, 0.4, 0.6, 0.02);
            }
            // The method_31481 check keeps the status byte and removal from repeating.
            if ((groundedTicks >= 40 || this.field_6213 >= 240) && !method_31481()) {
                world.method_8421(this, (byte) 60);
                this.method_5650(class_1297.class_5529.field_26998);
            }
            return;
        }
        // client side: eases the crash pose in once grounded
        lastCrashAnim = crashAnim;
        // Rises 0.15 per grounded client tick and holds at 1 after seven ticks.
        crashAnim = method_24828() ? Math.min(1.0F, crashAnim + 0.15F) : crashAnim;
    }

    public float getCrashAnim(float tickProgress) {
        // Blends lastCrashAnim toward crashAnim by tickProgress for frames between ticks.
        return class_3532.method_16439(tickProgress, lastCrashAnim, crashAnim);
    }

    private void roar(class_3218 world, class_3414 sound, float volume, float pitch) {
        // Played at its own position with a null first argument, in category field_15251.
        world.method_43128(null, method_23317(), method_23318(), method_23321(), sound, class_3419.field_15251, volume, pitch);
    }

    @Override protected class_3414 method_5994() { return class_3417.field_14813; }
    @Override protected class_3414 method_6011(class_1282 source) { return class_3417.field_15149; }
    @Override protected class_3414 method_6002() { return class_3417.field_14974; }
    @Override protected float method_6107() { return 4.0F; }
    @Override public float method_6017() { return 0.45F; }
    @Override public boolean method_5747(double fallDistance, float damagePerDistance, class_1282 damageSource) { return false; }

    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        // Bar membership follows these two calls, so only players passed to method_5837 see it.
        bossBar.method_14088(player);
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        bossBar.method_14089(player);
    }

    @Override
    protected void method_5652(class_11372 output) {
        super.method_5652(output);
        // Only home and a perched flag are saved; target, tick count and orbit state are not.
        output.method_71477("home", class_2338.field_25064, home);
        output.method_71472("perched", getMode() == PERCH);
    }

    @Override
    protected void method_5749(class_11368 input) {
        super.method_5749(input);
        this.home = input.method_71426("home", class_2338.field_25064).orElse(null);
        // A missing flag reads as perched; otherwise it resumes in RETURN, and setMode zeroes the
        // tick count.
        setMode(input.method_71433("perched", true) ? PERCH : RETURN);
    }

    @Override public boolean method_5822(boolean allowVehicles) { return false; }
    @Override public boolean method_5810() { return false; }
}
