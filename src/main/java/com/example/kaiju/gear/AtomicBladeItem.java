/*
 * Turns item use into a server-side ray attack and melee hits into ignition. Use acts only when
 * the world is the server world: it runs the slash, takes 2 durability from the stack and puts the
 * item on a 60-tick cooldown. The slash first traces blocks to find where it stops, then fetches
 * living entities from a padded box around that path and keeps those whose enlarged hitbox the
 * segment touches, and finally draws a particle trail and plays sounds at the player and the
 * stopping point.
 */
package com.example.kaiju.gear;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3959;

/**
 * The Atomic Blade. Sets struck targets on fire; using it fires a burning
 * slash up to 32 blocks along the player's look, stopping at the first solid
 * block.
 */
public class AtomicBladeItem extends class_1792 {

    /** How far one slash reaches. */
    public static final double SLASH_RANGE = 32.0;

    /** How far around an entity's hitbox the slash still connects. */
    private static final double SLASH_RADIUS = 1.6;
    /**
     * Flat damage per entity hit, with no falloff along the slash, so an entity 2 blocks out and
     * one 30 blocks out both take 14.
     */
    private static final float SLASH_DAMAGE = 14.0f;
    /**
     * Cooldown in ticks, three seconds at the standard 20 ticks per second.
     */
    private static final int COOLDOWN = 60;

    public AtomicBladeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Runs after a melee hit lands; 5.0f is the burn time in seconds passed to the set-on-fire
        // call.
        target.method_5639(5.0f);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // On the client nothing happens but the same result is returned, so damage, durability and
        // cooldown are decided on the server alone.
        if (world instanceof class_3218 server) {
            slash(server, user);
            stack.method_71012(2, user, hand);
            user.method_7357().method_62835(stack, COOLDOWN);
        }
        return class_1269.field_5812;
    }

    /** Casts the slash from the player's eyes along their look up to the first
     *  solid block, hurting, igniting and knocking back each living entity
     *  along the way once. */
    private static void slash(class_3218 world, class_1657 user) {
        class_243 start = user.method_33571();
        class_243 look = user.method_5720();
        class_243 requested = start.method_1019(look.method_1021(SLASH_RANGE));
        // The ray stops on block collision shapes and ignores fluids, so the slash passes through
        // water and lava.
        class_239 carve = world.method_17742(new class_3959(start, requested,
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, user));
        class_243 end = carve.method_17784();
        // The actual reach is 32 when nothing blocked the ray and shorter otherwise; it bounds the
        // particle trail below.
        double length = end.method_1022(start);

        Set<class_1297> seared = new HashSet<>();
        // The query box spans start to end, padded by 4.6 blocks (1.6 plus 3) so that entities
        // near the path are fetched; the exact segment test below narrows them.
        List<class_1309> targets = world.method_8390(class_1309.class,
                new class_238(start, end).method_1014(SLASH_RADIUS + 3.0),
                e -> e != user && e.method_5805() && !e.method_7325()
                        && !user.method_5722(e));
        for (class_1309 target : targets) {
            class_238 box = target.method_5829().method_1014(SLASH_RADIUS);
            // A target counts as hit if the slash starts inside its 1.6-padded hitbox or the
            // start-to-end segment crosses that box.
            if (!(box.method_1006(start) || box.method_992(start, end).isPresent())) {
                continue;
            }
            if (seared.add(target)) {
                target.method_64397(world, world.method_48963().method_48802(user), SLASH_DAMAGE);
                target.method_5639(6.0f);
                // Knockback is 0.6 of the look's x and z plus a fixed 0.25 lift; flagging the
                // velocity as modified makes the server send the new motion to clients.
                target.method_5762(look.field_1352 * 0.6, 0.25, look.field_1350 * 0.6);
                target.field_6037 = true;
            }
        }

        // Particle trail along the slash, up to where it stopped.
        class_243 from = start.method_1031(0, -0.3, 0);
        // Steps every 0.6 blocks from 1 block out, so a full 32-block slash places 52 puffs and a
        // slash blocked within 1 block draws none.
        for (double d = 1.0; d < length; d += 0.6) {
            class_243 p = from.method_1019(look.method_1021(d));
            world.method_14199(class_2398.field_22246, true, true, p.field_1352, p.field_1351, p.field_1350,
                    2, 0.15, 0.15, 0.15, 0.01);
            // floor(d * 10) mod 3 adds the wider second particle only on some steps, which thins
            // it out along the trail.
            if (class_3532.method_15357(d * 10.0) % 3 == 0) {
                world.method_14199(class_2398.field_29644, true, true, p.field_1352, p.field_1351, p.field_1350,
                        1, 0.3, 0.3, 0.3, 0.05);
            }
        }
        // Impact effects at the end point, and the swing and impact sounds.
        world.method_14199(class_2398.field_38908, true, true, end.field_1352, end.field_1351, end.field_1350,
                1, 0, 0, 0, 0);
        world.method_14199(class_2398.field_11207, true, true, end.field_1352, end.field_1351, end.field_1350,
                20, 0.4, 0.4, 0.4, 0.25);
        // A null player means every nearby player hears both the swing at the user and the impact
        // at the end point.
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_38830, class_3419.field_15248, 0.8f, 1.6f);
        world.method_43128(null, end.field_1352, end.field_1351, end.field_1350,
                class_3417.field_19344, class_3419.field_15248, 1.2f, 1.8f);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> tooltip, class_1836 type) {
        tooltip.accept(class_2561.method_43471("item.kaiju.atomic_blade.tooltip.burn")
                .method_27692(class_124.field_1061));
        tooltip.accept(class_2561.method_43471("item.kaiju.atomic_blade.tooltip.slash")
                .method_27692(class_124.field_1075));
    }
}
