/*
 * Runs a large sleeping boss mob that guards a home position, wakes when a valid player comes
 * within range or when it takes damage while asleep, and then fights. Each server AI tick either
 * advances the running attack through a phase handler or, when no attack runs, finds a target,
 * walks toward it and starts the next attack. The attack kind, the attack tick count and the
 * sleeping flag live in tracked entity data. The same attack kind and tick count drive damage
 * scaling, client particles and hit checks against model-space part spheres. Hit entities go into
 * a per-attack set so that each one is struck at most once per attack.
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
import net.minecraft.class_1315;
import net.minecraft.class_1333;
import net.minecraft.class_1347;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2743;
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
import net.minecraft.class_8103;
import net.minecraft.class_8111;

/**
 * Armored quadruped boss. It sleeps at its lair until a player comes near or it
 * is hurt, then fights in melee:
 * <ul>
 *   <li>Bite — close-range snap.</li>
 *   <li>Tail sweep — spins around, hitting with the tail parts.</li>
 *   <li>Charge — winds up, then rams forward in a straight line.</li>
 *   <li>Quake — area damage and knockback ring in front of it.</li>
 *   <li>Stunned — after hitting a wall during a charge; takes extra damage.</li>
 * </ul>
 * Also catches projectiles against its part spheres, and pushes through blocks
 * via {@link Crush}. Death: topple with a debris burst.
 */
public class ArmoredKaijuEntity extends class_1588 {

    /**
     * Attack kinds stored in ATTACK. NONE lets the AI pick a new move, and any other value sends
     * the AI tick to that attack's phase handler instead.
     */
    public static final int NONE = 0;
    public static final int BITE = 1;
    public static final int WINDUP = 2;
    public static final int CHARGE = 3;
    public static final int STUNNED = 4;
    public static final int SWEEP = 5;
    public static final int QUAKE = 6;

    /**
     * Phase lengths in ticks, compared against ATTACK_TICKS. That count starts at 0 when an attack
     * is set and is raised before each handler runs, so a handler first sees t = 1. A bite
     * therefore lands on its 9th tick and ends on its 18th.
     */
    public static final int BITE_TICKS = 18;
    public static final int BITE_HIT = 9;
    public static final int WINDUP_TICKS = 26;
    public static final int CHARGE_MAX = 50;
    public static final int STUN_TICKS = 80;
    public static final int SWEEP_TICKS = 22;
    public static final int QUAKE_TICKS = 36;
    public static final int QUAKE_HIT = 20;
    public static final float SCALE = 3.5f;
    public static final int DEATH_TICKS = 60;
    public static final int DEATH_THUD = 18;

    /**
     * Blocks per model pixel at this scale: 3.5 / 16 = 0.21875, so a 3.6 px head radius becomes
     * about 0.79 blocks.
     */
    private static final double PX = SCALE / 16.0;
    private static final double WAKE_RANGE = 18.0;
    private static final double TARGET_RANGE = 48.0;
    private static final double CHARGE_SPEED = 0.8;
    private static final float QUAKE_RADIUS = 11.0f;

    /**
     * Tracked data keys, read and written only through field_6011. setAttack writes both attack
     * keys together.
     */
    private static final class_2940<Integer> ATTACK =
            class_2945.method_12791(ArmoredKaijuEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> ATTACK_TICKS =
            class_2945.method_12791(ArmoredKaijuEntity.class, class_2943.field_13327);
    private static final class_2940<Boolean> SLEEPING =
            class_2945.method_12791(ArmoredKaijuEntity.class, class_2943.field_13323);

    /**
     * Hitbox partitions in MODEL space (px from pivot): dx, model y (measured
     * down from 24), dz (px, negative is forward), radius (px). The tail parts
     * reach far beyond the bounding box.
     */
    private static final float[][] PARTS = {
            {0f, 11f, -19f, 3.6f},     // head
            {0f, 12.5f, -24.5f, 2.6f},  // jaw
            {0f, 10.5f, 15f, 3.8f},    // hips / thighs
            {0f, 12f, 21.5f, 3.2f},    // tail root
            {0f, 13.5f, 28f, 2.6f},    // tail mid
            {0f, 15f, 34f, 2.1f},      // tail
            {0f, 15.5f, 39f, 3.0f}     // tail tip
    };

    /**
     * Progress is refreshed each AI tick from health over max health. The bar is hidden while
     * asleep, and players are added and removed by the two overrides near the end.
     */
    private final class_3213 bossBar =
            new class_3213(method_5476(), class_1259.class_1260.field_5782, class_1259.class_1261.field_5791);
    /**
     * Passed to PartHits.catchProjectiles each server tick, which keeps its own record of
     * projectiles across ticks.
     */
    private final Set<Integer> caughtProjectiles = new HashSet<>();
    /**
     * Entity ids already struck by the current attack. setAttack clears it, so the charge and the
     * sweep each damage an entity once per attack even though they check every tick.
     */
    private final Set<Integer> attackHits = new HashSet<>();

    /** Lair position the boss returns to when it has no target. */
    private class_2338 home;
    /**
     * Ticks spent without a target. Past 200 ticks near home, the boss falls asleep.
     */
    private int idleTicks;
    /**
     * Shared cooldown for sweep, quake and windup, counted down once per AI tick. The starting
     * value of 60 delays the first special after spawn.
     */
    private int specialCooldown = 60;
    private int biteCooldown;
    /**
     * Unit horizontal direction fixed when the windup ends. The charge keeps to it every tick
     * instead of steering.
     */
    private class_243 chargeDir = class_243.field_1353;
    /**
     * World the boss was last registered in. Comparing it each tick re-registers with GiantTracker
     * whenever the entity's world changes.
     */
    private class_1937 trackedIn;

    public ArmoredKaijuEntity(class_1299<? extends ArmoredKaijuEntity> type, class_1937 world) {
        super(type, world);
        field_6194 = 150;
        method_5971();
        this.field_6206 = new class_1333(this) {
            @Override
            protected boolean method_20433() {
                return false;
            }
        };
        method_18382();
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_47760, SCALE)
                .method_26868(class_5134.field_23716, 220.0)
                .method_26868(class_5134.field_23721, 14.0)
                .method_26868(class_5134.field_23722, 2.0)
                .method_26868(class_5134.field_23724, 10.0)
                .method_26868(class_5134.field_23725, 2.0)
                .method_26868(class_5134.field_23718, 1.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23717, 64.0)
                .method_26868(class_5134.field_47761, 2.5)
                .method_26868(class_5134.field_49079, 40.0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(ATTACK, NONE);
        builder.method_56912(ATTACK_TICKS, 0);
        builder.method_56912(SLEEPING, false);
    }

    @Override
    protected void method_5959() {
        field_6201.method_6277(0, new class_1347(this));
    }

    // ---- State accessors ---------------------------------------------------

    public int getAttack() {
        // Values come from tracked data rather than plain fields, so the attack state read on the
        // client side (as in the stun particles) follows what the server set.
        return field_6011.method_12789(ATTACK);
    }

    public int getAttackTicks() {
        return field_6011.method_12789(ATTACK_TICKS);
    }

    @Override
    public boolean method_6113() {
        return field_6011.method_12789(SLEEPING);
    }

    public void setSleeping(boolean sleeping) {
        field_6011.method_12778(SLEEPING, sleeping);
    }

    public void setHome(class_2338 home) {
        this.home = home;
    }

    /**
     * Every attack switch resets the tick count and the hit set. A new attack never inherits hits
     * or timing from the previous one.
     */
    private void setAttack(int attack) {
        field_6011.method_12778(ATTACK, attack);
        field_6011.method_12778(ATTACK_TICKS, 0);
        attackHits.clear();
    }

    /** Starts an attack kind at the given tick count. */
    public void forceAttack(int attack, int ticks) {
        // The tick count is written after setAttack has zeroed it, so a caller can start an attack
        // partway through its phase. An unknown kind is reset to NONE by the default branch on the
        // next AI tick.
        setAttack(attack);
        field_6011.method_12778(ATTACK_TICKS, ticks);
    }

    // ---- Spawning ----------------------------------------------------------

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty,
                                  class_3730 spawnReason, class_1315 entityData) {
        // Only fills home when nothing set it earlier. A home given through setHome or read from
        // saved data is kept, and otherwise the spawn block becomes the lair.
        if (home == null) {
            home = method_24515();
        }
        return super.method_5943(world, difficulty, spawnReason, entityData);
    }

    // ---- Projectile catching & particles -----------------------------------

    @Override
    public void method_5773() {
        super.method_5773();
        // Reference comparison, so GiantTracker.track runs on the first tick and again only after
        // a world change.
        if (trackedIn != method_73183()) {
            trackedIn = method_73183();
            GiantTracker.track(trackedIn, this);
        }
        if (method_73183() instanceof class_3218 server) {
            // Projectiles are searched in the bounding box grown by 12, 4, 12 and tested against
            // the part spheres instead of the box. This lets shots at the long tail connect.
            PartHits.catchProjectiles(server, this, caughtProjectiles, method_5829().method_1009(12, 4, 12),
                    (from, to) -> PartHits.raycastSpheres(from, to, partSpheres()));
        } else if (getAttack() == STUNNED && field_6012 % 4 == 0) {
            class_243 head = part(0);
            method_73183().method_8406(class_2398.field_11205,
                    head.field_1352 + (field_5974.method_43058() - 0.5) * 2, head.field_1351 + 1.0,
                    head.field_1350 + (field_5974.method_43058() - 0.5) * 2, 0, 0.1, 0);
        }
    }

    public List<PartHits.Sphere> partSpheres() {
        // Builds a fresh list on each call, in the same order as PARTS, with radii converted from
        // pixels to blocks.
        List<PartHits.Sphere> list = new ArrayList<>(PARTS.length);
        for (int i = 0; i < PARTS.length; i++) {
            list.add(new PartHits.Sphere(part(i), PARTS[i][3] * PX));
        }
        return list;
    }

    /** World position of a model-space part center. */
    private class_243 part(int i) {
        // Model y is measured down from 24, so the head's 11 becomes (24 - 11) * 0.21875 ≈ 2.84
        // blocks up. dz is negated so that the table's forward-negative head at -19 becomes +4.16
        // along the local z axis passed to PartHits.local.
        float[] p = PARTS[i];
        return PartHits.local(method_73189(), field_6283, -p[0] * PX, (24f - p[1]) * PX, -p[2] * PX);
    }

    // ---- AI tick -----------------------------------------------------------

    @Override
    protected void method_5958(class_3218 world) {
        super.method_5958(world);
        // Health ratio as a float. At 110 of 220 health the bar shows 0.5.
        bossBar.method_5408(method_6032() / method_6063());
        bossBar.method_14091(!method_6113());

        if (specialCooldown > 0) {
            specialCooldown--;
        }
        if (biteCooldown > 0) {
            biteCooldown--;
        }

        method_5942().method_6340();

        // A sleeping boss only heals and watches. It heals 2 health every 20 ticks until full and
        // returns before any targeting or attack code. Waking sets the sleeping flag to false and
        // targets the nearby player.
        if (method_6113()) {
            // Sleeping in the lair: heal, watch for players coming close.
            if (field_6012 % 20 == 0 && method_6032() < method_6063()) {
                method_6025(2.0f);
            }
            class_1657 near = world.method_8604(method_23317(), method_23318(), method_23321(),
                    WAKE_RANGE, ArmoredKaijuEntity::validTarget);
            if (near != null) {
                wake(world, near);
            }
            return;
        }

        class_1309 target = method_5968();
        // Because && binds tighter than ||, the target is dropped when it is dead, when it is a
        // player that fails validTarget, or when its squared distance exceeds 2 * 48 * 48 = 4608,
        // roughly 67.9 blocks.
        if (target != null && (!target.method_5805()
                || (target instanceof class_1657 p && !validTarget(p) || method_5858(target) > 2 * TARGET_RANGE * TARGET_RANGE))) {
            method_5980(null);
            target = null;
        }
        // New targets are searched only every 10 ticks and only within 48 blocks. This is closer
        // than the drop distance, so a target that drifts between the two distances is kept.
        if (target == null && field_6012 % 10 == 0) {
            class_1657 nearest = world.method_8604(method_23317(), method_23318(), method_23321(),
                    TARGET_RANGE, ArmoredKaijuEntity::validTarget);
            if (nearest != null) {
                method_5980(nearest);
                target = nearest;
            }
        }

        int attack = getAttack();
        if (attack != NONE) {
            // The count is raised and stored before dispatch, so handlers see tick 1 on their
            // first call. While any attack runs, targeting still updates but movement and new
            // attack choices are skipped.
            int t = getAttackTicks() + 1;
            field_6011.method_12778(ATTACK_TICKS, t);
            switch (attack) {
                case BITE -> tickBite(world, target, t);
                case WINDUP -> tickWindup(world, target, t);
                case CHARGE -> tickCharge(world, target, t);
                case STUNNED -> {
                    // The stun simply runs out after 80 ticks. The short 30-tick cooldown allows a
                    // special soon after recovering.
                    if (t >= STUN_TICKS) {
                        setAttack(NONE);
                        specialCooldown = 30;
                    }
                }
                case SWEEP -> tickSweep(world, t);
                case QUAKE -> tickQuake(world, target, t);
                default -> setAttack(NONE);
            }
            return;
        }

        // With no target, the boss walks home and crushes blocks on the way. It keeps doing so
        // until method_19770 against its position is no longer above 16. idleTicks keeps climbing
        // during the walk, so after a long trip the boss can fall asleep on the first tick it
        // arrives.
        if (target == null) {
            idleTicks++;
            if (home != null && home.method_19770(method_73189()) > 16.0) {
                method_5962().method_6239(home.method_10263() + 0.5, home.method_10264(), home.method_10260() + 0.5, 0.7);
                crushAhead(world);
            } else if (idleTicks > 200) {
                setSleeping(true);
                idleTicks = 0;
            }
            return;
        }

        idleTicks = 0;
        method_5988().method_6226(target, 30.0f, 30.0f);
        double distance = horizontalDistance(target);
        float facing = facing(target);
        // Bite reach adds 3.2 blocks to half of each body's width. For a 0.6-wide player and a
        // 5-wide boss this is 2.5 + 3.2 + 0.3 = 6.0.
        double reach = method_17681() / 2f + 3.2 + target.method_17681() / 2f;

        // The bite takes precedence over specials whenever the target is in reach, within 40
        // degrees of the facing direction and off the 16-tick bite cooldown.
        if (distance <= reach && facing < 40f && biteCooldown <= 0) {
            setAttack(BITE);
            roar(world, class_3417.field_15240, 3.0f, 0.6f);
            return;
        }
        // Specials are tried in order. The sweep wins when the target is behind (more than 110
        // degrees off) and under 12 blocks away. Next comes a 45% quake roll under 14 blocks, then
        // a charge windup beyond 9 blocks. A target at 8 blocks in front whose quake roll fails
        // starts nothing.
        if (specialCooldown <= 0) {
            if (facing > 110f && distance < 12.0) {
                setAttack(SWEEP);
                roar(world, class_3417.field_14733, 3.0f, 0.8f);
            } else if (distance < 14.0 && field_5974.method_43057() < 0.45f) {
                setAttack(QUAKE);
                roar(world, class_3417.field_14733, 4.0f, 0.5f);
            } else if (distance > 9.0) {
                setAttack(WINDUP);
                roar(world, class_3417.field_14733, 4.0f, 0.65f);
            }
            // The cooldown is reset to 50 plus a bound-50 random draw even when nothing started. A
            // failed choice still waits a full cooldown before the next try.
            specialCooldown = 50 + field_5974.method_43048(50);
            if (getAttack() != NONE) {
                return;
            }
        }

        // The boss stops advancing once within 1 block of bite reach and only rotates, at most 8
        // degrees per tick, so the bite's facing test can pass.
        if (distance > reach - 1.0) {
            method_5962().method_6239(target.method_23317(), target.method_23318(), target.method_23321(), 1.0);
            crushAhead(world);
        } else {
            turnToward(target, 8f);
        }
    }

    private static boolean validTarget(class_1297 entity) {
        // Only living players pass, and only when method_68878 and method_7325 are both false.
        // Other mobs are never picked up by the searches, although attacks damage any living
        // entity in range.
        return entity instanceof class_1657 p && p.method_5805() && !p.method_68878() && !p.method_7325();
    }

    private void wake(class_3218 world, class_1309 by) {
        setSleeping(false);
        idleTicks = 0;
        // Waking sets a 40-tick delay before the first special, so a freshly woken boss bites or
        // walks first.
        specialCooldown = 40;
        if (by != null) {
            method_5980(by);
        }
        roar(world, class_3417.field_14733, 6.0f, 0.5f);
        world.method_65096(class_2398.field_11204, method_23317(), method_23318() + 1.0, method_23321(),
                30, method_17681() / 2f, 0.5, method_17681() / 2f, 0.05);
    }

    /** Ram through structures ahead of the body (every other tick). */
    private void crushAhead(class_3218 world) {
        // Runs on even tick counts only, halving the crush work while walking. The box is the body
        // box shifted 0.8 blocks forward.
        if (field_6012 % 2 != 0) {
            return;
        }
        class_243 f = forward();
        Crush.box(world, this, method_5829().method_989(f.field_1352 * 0.8, 0, f.field_1350 * 0.8).method_35580(0.1, 0, 0.1), 24);
    }

    /** Horizontal forward unit vector in world space (the model faces -sin/+cos of its yaw). */
    private class_243 forward() {
        // Yaw 0 gives (0, 0, 1) and yaw 90 gives (-1, 0, 0). Applying atan2(-x, z) to this vector
        // returns the same yaw, which is what the charge code relies on.
        float rad = field_6283 * (float) (Math.PI / 180.0);
        return new class_243(-class_3532.method_15374(rad), 0, class_3532.method_15362(rad));
    }

    private double horizontalDistance(class_1297 e) {
        double dx = e.method_23317() - method_23317();
        double dz = e.method_23321() - method_23321();
        return Math.sqrt(dx * dx + dz * dz);
    }

    private float facing(class_1297 e) {
        // Compares the direction to the target with the body yaw and wraps the difference with
        // method_15393 before taking the absolute value. A result of 0 means dead ahead and values
        // near 180 mean directly behind.
        float toward = (float) Math.toDegrees(Math.atan2(-(e.method_23317() - method_23317()),
                e.method_23321() - method_23321()));
        return Math.abs(class_3532.method_15393(toward - field_6283));
    }

    private void turnToward(class_1297 e, float maxDegrees) {
        float toward = (float) Math.toDegrees(Math.atan2(-(e.method_23317() - method_23317()),
                e.method_23321() - method_23321()));
        // The wrapped difference is clamped, so a target 50 degrees off with a limit of 8 turns
        // the boss by 8 degrees now and reaches it over later calls.
        float yaw = field_6283
                + class_3532.method_15363(class_3532.method_15393(toward - field_6283), -maxDegrees, maxDegrees);
        method_36456(yaw);
        method_5636(yaw);
    }

    /**
     * Unlike turnToward, this snaps instantly and also sets the third rotation (method_5847). The
     * charge and the sweep use it so all rotations stay in line with the forced direction.
     */
    private void setFacing(float yaw) {
        method_36456(yaw);
        method_5636(yaw);
        method_5847(yaw);
    }

    // ---- Attack phases -----------------------------------------------------

    private void tickBite(class_3218 world, class_1309 target, int t) {
        // The boss tracks the target only before the hit tick. After the snap it holds still, so a
        // dodge during ticks 9 to 18 is not followed.
        if (target != null && t < BITE_HIT) {
            turnToward(target, 10f);
            method_5988().method_6226(target, 30f, 30f);
        }
        // Single-tick strike: living entities in a box around the jaw part, grown by 2.6, 2.2 and
        // 2.6, are attacked. Only those the attack reports as hit are pushed away from the boss.
        if (t == BITE_HIT) {
            class_243 jaw = part(1);
            for (class_1309 e : world.method_8390(class_1309.class,
                    new class_238(jaw, jaw).method_1009(2.6, 2.2, 2.6),
                    e -> e != this && e.method_5805())) {
                if (method_6121(world, e)) {
                    push(e, e.method_73189().method_1020(method_73189()), 1.0, 0.45);
                }
            }
            roar(world, class_3417.field_14692, 3.0f, 0.5f);
        }
        // The 16-tick bite cooldown starts only when the whole 18-tick bite ends, not at the
        // strike.
        if (t >= BITE_TICKS) {
            biteCooldown = 16;
            setAttack(NONE);
        }
    }

    private void tickWindup(class_3218 world, class_1309 target, int t) {
        if (target != null) {
            turnToward(target, 12f);
            method_5988().method_6226(target, 30f, 30f);
        }
        // Paw the ground under the forelegs to telegraph the charge.
        if (t % 4 == 0) {
            // Every 4th tick (4, 8 … 24) the boss throws particles of the block under a point 2.2
            // blocks forward and 1.4 to one side. Air is skipped, but the stomp sound plays
            // regardless.
            class_243 paw = PartHits.local(method_73189(), field_6283, -1.4, 0.1, 2.2);
            class_2680 ground = world.method_8320(class_2338.method_49638(paw).method_10074());
            if (!ground.method_26215()) {
                world.method_65096(new class_2388(class_2398.field_11217, ground),
                        paw.field_1352, paw.field_1351, paw.field_1350, 12, 0.6, 0.2, 0.6, 0.2);
            }
            roar(world, class_3417.field_14929, 2.0f, 0.6f);
        }
        if (t >= WINDUP_TICKS) {
            // The charge aims at the target's position at the end of the windup, flattened to
            // horizontal. Without a target it goes straight ahead.
            class_243 dir = target != null
                    ? target.method_73189().method_1020(method_73189()).method_18805(1, 0, 1)
                    : forward();
            // A near-zero vector (target directly above or below) cannot be normalized, so the
            // charge falls back to the current forward direction.
            chargeDir = dir.method_1027() < 1.0E-4 ? forward() : dir.method_1029();
            setFacing((float) Math.toDegrees(Math.atan2(-chargeDir.field_1352, chargeDir.field_1350)));
            setAttack(CHARGE);
            roar(world, class_3417.field_14733, 6.0f, 0.7f);
        }
    }

    private void tickCharge(class_3218 world, class_1309 target, int t) {
        // The facing is forced from chargeDir every tick, and horizontal speed is set to 0.8 along
        // it. Knockback and collisions therefore never bend the path.
        setFacing((float) Math.toDegrees(Math.atan2(-chargeDir.field_1352, chargeDir.field_1350)));
        // Drive forward along the charge direction, keeping vertical velocity.
        method_18800(chargeDir.field_1352 * CHARGE_SPEED, method_18798().field_1351, chargeDir.field_1350 * CHARGE_SPEED);
        // Smash blocks in the lane.
        Crush.box(world, this,
                method_5829().method_989(chargeDir.field_1352 * 1.2, 0, chargeDir.field_1350 * 1.2)
                        .method_35580(0.15, 0, 0.15).method_35575(method_23318() + 0.6), 60);
        if (t % 3 == 0) {
            roar(world, class_3417.field_14929, 3.0f, 0.5f);
            world.method_65096(class_2398.field_11204, method_23317(), method_23318() + 0.3, method_23321(),
                    6, method_17681() / 3, 0.2, method_17681() / 3, 0.02);
        }
        // Ram whatever is squarely ahead.
        class_238 ram = method_5829().method_989(chargeDir.field_1352 * 2.2, 0, chargeDir.field_1350 * 2.2)
                .method_1009(0.6, 0, 0.6);
        for (class_1309 e : world.method_8390(class_1309.class, ram,
                e -> e != this && e.method_5805())) {
            // The ram box is the body box 2.2 blocks ahead, grown 0.6 sideways. Each entity takes
            // 18 damage and a 2.4-strength push only once per charge, via attackHits.
            if (attackHits.add(e.method_5628())) {
                e.method_64397(world, world.method_48963().method_48812(this), 18.0f);
                push(e, chargeDir, 2.4, 0.9);
                roar(world, class_3417.field_14999, 3.0f, 0.5f);
            }
        }
        // The dot product of the target offset with the unit charge direction is the target's
        // distance along the lane. Below -8, the target is more than 8 blocks behind and the
        // charge ends.
        boolean passed = target != null
                && target.method_73189().method_1020(method_73189()).method_1026(chargeDir) < -8.0;
        // The first 3 ticks ignore the collision flag, so starting next to a wall does not stun at
        // once. After that, hitting one bounces the boss 0.3 back and 0.2 up and stuns it for 80
        // ticks.
        if (t > 3 && field_5976) {
            // Hit a wall: small rebound, then stunned.
            method_18799(chargeDir.method_1021(-0.3).method_1031(0, 0.2, 0));
            // The wall check comes before the timeout and passed checks, so a collision on the
            // last charge tick still stuns instead of ending normally.
            setAttack(STUNNED);
            roar(world, class_3417.field_21076, 5.0f, 0.4f);
            roar(world, class_3417.field_14822, 5.0f, 0.5f);
            world.method_65096(class_2398.field_11236, method_23317() + chargeDir.field_1352 * 3.0,
                    method_23318() + 2.0, method_23321() + chargeDir.field_1350 * 3.0, 3, 1.0, 1.0, 1.0, 0.0);
        } else if (t >= CHARGE_MAX || passed) {
            // Ran out of time or passed the target: stop.
            setAttack(NONE);
            // Ending without a wall hit sets a 60-tick cooldown, longer than the 30 after a stun.
            specialCooldown = 60;
        }
    }

    private void tickSweep(class_3218 world, int t) {
        // 180 / 22 ≈ 8.18 degrees per tick, so over the 22 ticks the body turns about half a
        // circle in one direction.
        float step = 180f / SWEEP_TICKS;
        setFacing(field_6283 + step);
        // The tail deals no damage on the first 4 ticks, which gives a short warning before the
        // sweep connects.
        if (t > 4) {
            // Indices 3 to 6 are the four tail spheres. Each is grown by 1.2 blocks, so the tip
            // reaches 3.0 * 0.21875 + 1.2 ≈ 1.86 blocks around its center.
            for (int i = 3; i < PARTS.length; i++) { // tail parts
                class_243 c = part(i);
                double r = PARTS[i][3] * PX + 1.2;
                for (class_1309 e : world.method_8390(class_1309.class,
                        new class_238(c, c).method_1014(r),
                        e -> e != this && e.method_5805())) {
                    // Hits are shared across all tail parts and ticks, so an entity overlapping
                    // several parts still takes the 12 damage once.
                    if (attackHits.add(e.method_5628())) {
                        e.method_64397(world, world.method_48963().method_48812(this), 12.0f);
                        class_243 side = e.method_73189().method_1020(method_73189());
                        push(e, side, 1.8, 0.6);
                    }
                }
            }
        }
        if (t % 6 == 0) {
            roar(world, class_3417.field_14706, 4.0f, 0.5f);
        }
        if (t >= SWEEP_TICKS) {
            setAttack(NONE);
        }
    }

    private void tickQuake(class_3218 world, class_1309 target, int t) {
        // The boss turns slowly, at most 6 degrees per tick, only until tick 13. From then until
        // the slam on tick 20 it holds still, which makes the aim readable.
        if (target != null && t < QUAKE_HIT - 6) {
            turnToward(target, 6f);
        }
        if (t == QUAKE_HIT) {
            // The quake centers 2.5 blocks along the local z axis, on the boss's own ground level.
            class_243 center = PartHits.local(method_73189(), field_6283, 0, 0, 2.5);
            for (class_1309 e : world.method_8390(class_1309.class,
                    new class_238(center, center).method_1009(QUAKE_RADIUS, 3.0, QUAKE_RADIUS),
                    e -> e != this && e.method_5805())) {
                // The distance is horizontal only, because the entity's own y is passed in. The
                // vertical cut is handled separately below.
                double d = Math.sqrt(e.method_5649(center.field_1352, e.method_23318(), center.field_1350));
                // The search box is square, so its corners are removed by the radius test.
                // Entities that are off the ground and more than 1.5 blocks above the center also
                // escape.
                if (d > QUAKE_RADIUS || (!e.method_24828() && e.method_23318() > center.field_1351 + 1.5)) {
                    continue;
                }
                // Falloff divides by 14 rather than 11, so the edge still hurts. At d = 0, k = 1
                // gives 13 damage. At d = 11, k ≈ 0.21 gives about 2.8 damage and a lift of about
                // 0.49.
                float k = 1f - (float) d / (QUAKE_RADIUS + 3f);
                e.method_64397(world, world.method_48963().method_48812(this), 13.0f * k);
                class_243 away = e.method_73189().method_1020(center);
                push(e, away, 0.6 * k, 0.9 * k + 0.3);
            }
            // Expanding block-crack ring.
            class_2680 ground = world.method_8320(class_2338.method_49638(center).method_10074());
            // When the center stands over air, the ring particles fall back to
            // class_2246.field_10566 so the burst still shows.
            if (ground.method_26215()) {
                ground = class_2246.field_10566.method_9564();
            }
            // 40 angles times radii 2, 3.5 … 11 (7 rings) gives 280 particle calls on the single
            // slam tick.
            for (int i = 0; i < 40; i++) {
                float a = i / 40f * 6.2831855f;
                for (float r = 2f; r <= QUAKE_RADIUS; r += 1.5f) {
                    world.method_65096(new class_2388(class_2398.field_11217, ground),
                            center.field_1352 + class_3532.method_15362(a) * r, center.field_1351 + 0.2,
                            center.field_1350 + class_3532.method_15374(a) * r, 2, 0.3, 0.2, 0.3, 0.3);
                }
            }
            world.method_65096(class_2398.field_11221, center.field_1352, center.field_1351 + 0.5, center.field_1350,
                    1, 0, 0, 0, 0);
            roar(world, class_3417.field_15152.comp_349(), 5.0f, 0.6f);
            roar(world, class_3417.field_49924, 5.0f, 0.5f);
        }
        if (t >= QUAKE_TICKS) {
            setAttack(NONE);
        }
    }

    private void push(class_1309 e, class_243 direction, double strength, double up) {
        // Only the horizontal part of the direction is used. A zero vector, such as a target
        // standing exactly on the boss's position, falls back to pushing along the boss's forward
        // direction.
        class_243 flat = direction.method_18805(1, 0, 1);
        class_243 dir = flat.method_1027() < 1.0E-4 ? forward() : flat.method_1029();
        // Scaled by 1 minus the target's value of the attribute this boss sets to 1.0 in
        // createAttributes. A target with 1.0 gets no push at all, and one with 0.5 gets half.
        double resist = 1.0 - e.method_45325(class_5134.field_23718);
        e.method_5762(dir.field_1352 * strength * resist, up * resist, dir.field_1350 * strength * resist);
        e.field_6037 = true;
        // Server players are sent a packet built from the player right after the velocity change,
        // so their client applies the push.
        if (e instanceof class_3222 player) {
            player.field_13987.method_14364(new class_2743(player));
        }
    }

    // ---- Damage filtering --------------------------------------------------

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Three damage types are rejected before any scaling, and the boss returns false for them,
        // so they never wake it either.
        if (source.method_49708(class_8111.field_42340) || source.method_49708(class_8111.field_42344)
                || source.method_49708(class_8111.field_42353)) {
            return false;
        }
        // The stun check comes first, so while stunned the tag-based halving does not apply. A
        // 10-damage hit becomes 17.5 when stunned, or 5 for a tagged source otherwise.
        if (getAttack() == STUNNED) {
            amount *= 1.75f; // exposed while stunned
        } else if (source.method_48789(class_8103.field_42247)) {
            amount *= 0.5f;
        }
        boolean hurt = super.method_64397(world, source, amount);
        // Only a hit that actually landed wakes the boss. A living attacker becomes the target,
        // while damage with no living source wakes it with no target.
        if (hurt && method_6113()) {
            wake(world, source.method_5529() instanceof class_1309 attacker ? attacker : null);
        }
        return hurt;
    }

    @Override
    protected void method_6108() {
        // The death counter advances on both sides, but the effects and removal run only on the
        // server world.
        field_6213++;
        if (!(method_73183() instanceof class_3218 world)) {
            return;
        }
        // Death runs as a fixed timeline: a roar on tick 4, a debris and dust burst with a thud on
        // tick 18, and removal on tick 60. The 60-tick point matches DEATH_TICKS.
        if (field_6213 == 4) {
            roar(world, class_3417.field_14733, 6.0f, 0.4f);
        }
        if (field_6213 == DEATH_THUD) {
            // Topple: debris burst and a heavy thud.
            class_2680 ground = world.method_8320(method_24515().method_10074());
            if (!ground.method_26215()) {
                world.method_65096(new class_2388(class_2398.field_11217, ground),
                        method_23317(), method_23318() + 0.2, method_23321(),
                        80, method_17681() / 2f, 0.3, method_17681() / 2f, 0.2);
            }
            world.method_65096(class_2398.field_11204, method_23317(), method_23318() + 0.5, method_23321(),
                    30, method_17681() / 2f, 0.4, method_17681() / 2f, 0.03);
            roar(world, class_3417.field_49924, 4.0f, 0.5f);
        }
        // The method_31481 guard keeps the status byte and removal from repeating if this runs
        // again after removal.
        if (field_6213 >= DEATH_TICKS && !method_31481()) {
            world.method_8421(this, (byte) 60);
            method_5650(class_1297.class_5529.field_26998);
        }
    }

    @Override
    public int method_5978() {
        return 60;
    }

    private void roar(class_3218 world, class_3414 sound, float volume, float pitch) {
        world.method_43128(null, method_23317(), method_23318(), method_23321(), sound,
                class_3419.field_15251, volume, pitch);
    }

    @Override
    protected class_3414 method_5994() {
        // Returning null while asleep silences the ambient sound without changing the other sound
        // overrides.
        return method_6113() ? null : class_3417.field_14639;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_15007;
    }

    @Override
    protected class_3414 method_6002() {
        return class_3417.field_15146;
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        method_5783(class_3417.field_14929, 1.5f, 0.6f);
    }

    @Override
    protected float method_6107() {
        return 3.0f;
    }

    @Override
    public float method_6017() {
        return 0.55f;
    }

    @Override
    public boolean method_5747(double fallDistance, float damagePerDistance, class_1282 damageSource) {
        return false;
    }

    // ---- Boss bar & persistence -------------------------------------------

    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        bossBar.method_14088(player);
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        bossBar.method_14089(player);
    }

    @Override
    protected void method_5652(class_11372 view) {
        super.method_5652(view);
        // Only home and the sleeping flag are saved. Attack state, cooldowns and the target start
        // fresh after loading.
        view.method_71477("home", class_2338.field_25064, home);
        view.method_71472("sleeping", method_6113());
    }

    @Override
    protected void method_5749(class_11368 view) {
        super.method_5749(view);
        // A missing home is read back as null. method_5943 fills it only on spawn, so a loaded
        // boss without one stays homeless, and its idle branch goes straight to the sleep
        // countdown.
        home = view.method_71426("home", class_2338.field_25064).orElse(null);
        setSleeping(view.method_71433("sleeping", false));
    }

    @Override
    public boolean method_5822(boolean allowVehicles) {
        return false;
    }

    @Override
    public boolean method_5810() {
        return false;
    }
}
