/*
 * Turns item use into a ground slam centred on the user, run only on the server, after which the
 * stack loses 3 durability and an 80-tick cooldown starts. The slam queries a box around the
 * user's hitbox and drops entities outside a flat 5-block circle. For the rest it scales damage,
 * shove and lift by one shared falloff factor and pushes out the new velocity. It then draws
 * particle spokes textured from the block the user stands on, and plays two sounds.
 */
package com.example.kaiju.gear;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2743;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5134;

/**
 * The Carapace Hammer. Slamming it into the ground sends a shockwave through
 * every living entity within five blocks, with damage and knockback fading
 * with distance from the impact.
 */
public class CarapaceHammerItem extends class_1792 {

    /** The shockwave's reach. */
    public static final float SLAM_RADIUS = 5.0f;

    /** Inner-most hits land at full force; the wave fades to half by the edge. */
    private static final float SLAM_DAMAGE = 9.0f;
    private static final int COOLDOWN = 80;

    public CarapaceHammerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (world instanceof class_3218 server) {
            slam(server, user);
            stack.method_71012(3, user, hand);
            user.method_7357().method_62835(stack, COOLDOWN);
        }
        return class_1269.field_5812;
    }

    private static void slam(class_3218 world, class_1657 user) {
        class_243 center = user.method_73189();
        // The box reaches 5 blocks sideways and 2 up and down past the user's hitbox; the filter
        // skips the user, dead entities, spectators, teammates, marker armor stands and players
        // for whom the last check holds.
        List<class_1309> targets = world.method_8390(class_1309.class,
                user.method_5829().method_1009(SLAM_RADIUS, 2.0, SLAM_RADIUS),
                e -> e != user && e.method_5805() && !e.method_7325()
                        && !user.method_5722(e)
                        && !(e instanceof class_1531 stand && stand.method_6912())
                        && !(e instanceof class_1657 other && other.method_68878()));
        for (class_1309 target : targets) {
            // Only horizontal distance counts, so height within the 2-block vertical reach never
            // weakens the hit, and the check below trims the box's corners down to a circle.
            class_243 away = target.method_73189().method_1020(center).method_18805(1, 0, 1);
            double dist = away.method_1033();
            if (dist > SLAM_RADIUS) {
                continue;
            }
            // Damage and shove both fade with distance.
            float falloff = 1.0f - (float) dist / SLAM_RADIUS * 0.5f;
            target.method_64397(world, world.method_48963().method_48802(user), SLAM_DAMAGE * falloff);
            // Horizontal shove is 1.4 at the centre, scaled by falloff and by one minus the
            // target's knockback-resistance attribute, so full resistance cancels it while the
            // 0.55 × falloff lift still applies.
            double kb = 1.4 * falloff * (1.0 - target.method_45325(class_5134.field_23718));
            // A target on the user's own spot has no usable direction; the zero vector avoids
            // dividing by almost nothing and leaves only the lift.
            class_243 dir = dist < 0.01 ? class_243.field_1353 : away.method_1021(1.0 / dist);
            target.method_5762(dir.field_1352 * kb, 0.55 * falloff, dir.field_1350 * kb);
            target.field_6037 = true;
            if (target instanceof class_3222 player) {
                // Players also get the new velocity sent over their own connection at once.
                player.field_13987.method_14364(new class_2743(player));
            }
        }
        // Rings of particles from the block underfoot, or stone over air.
        class_2338 underfoot = user.method_23312();
        class_2680 floor = world.method_8320(underfoot);
        if (floor.method_26215()) {
            floor = class_2246.field_10340.method_9564();
        }
        int spokes = 24;
        for (int i = 0; i < spokes; i++) {
            float angle = (i / (float) spokes) * (float) (Math.PI * 2.0);
            // Radii 1.5, 2.7 and 3.9 pass the test and 5.1 does not, so 24 spokes give 72 bursts
            // of two particles.
            for (float r = 1.5f; r <= SLAM_RADIUS; r += 1.2f) {
                world.method_65096(new class_2388(class_2398.field_11217, floor),
                        center.field_1352 + class_3532.method_15362(angle) * r, center.field_1351 + 0.1,
                        center.field_1350 + class_3532.method_15374(angle) * r,
                        2, 0.2, 0.1, 0.2, 0.15);
            }
        }
        world.method_65096(class_2398.field_11236, center.field_1352, center.field_1351 + 0.3, center.field_1350,
                3, 1.2, 0.1, 1.2, 0.0);
        world.method_43128(null, center.field_1352, center.field_1351, center.field_1350,
                class_3417.field_49924, class_3419.field_15248, 1.2f, 0.7f);
        world.method_43128(null, center.field_1352, center.field_1351, center.field_1350,
                class_3417.field_15152.comp_349(), class_3419.field_15248, 0.6f, 1.4f);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> tooltip, class_1836 type) {
        tooltip.accept(class_2561.method_43471("item.kaiju.carapace_hammer.tooltip")
                .method_27692(class_124.field_1065));
    }
}
