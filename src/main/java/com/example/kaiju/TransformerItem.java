/*
 * Toggles the player's kaiju form on right-click and, while transformed, turns a held use into a
 * breath or a charged nova. State changes happen only on the server for a server player. While use
 * is held, each tick reports the elapsed hold to Kaiju.chargeTick. On release, the hold length,
 * counted from the fixed maximum of 72000, picks the attack. Each action sets its own item
 * cooldown.
 */
package com.example.kaiju;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class TransformerItem extends class_1792 {
    public TransformerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        boolean alreadyKaiju = Kaiju.isTransformed(user);
        // Only a sneaking transformed player reaches the revert branch; otherwise the hand swings
        // and nothing else happens.
        if (alreadyKaiju && !user.method_5715()) {
            // Plain right-click while transformed only swings; reverting
            // lives on sneak+right-click (below).
            user.method_6019(hand);
            return class_1269.field_21466;
        }
        // The client still returns the same result below, but transforming, reverting and the
        // cooldown run only here.
        if (!world.method_8608() && user instanceof class_3222 sp) {
            class_1799 stack = user.method_5998(hand);
            if (alreadyKaiju) {
                Kaiju.revert(sp);
            } else {
                Kaiju.transform(sp);
            }
            // Same cooldown after transforming and after reverting.
            sp.method_7357().method_62835(stack, 40);
        }
        return class_1269.field_5812;
    }

    // Holding use charges; releasing decides between breath and nova.
    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // Elapsed hold is derived as this value minus the remaining ticks, so both derivations
        // below stay consistent if it changes.
        return 72000;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8952;
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (!world.method_8608() && user instanceof class_3222 sp) {
            // With 71990 ticks remaining, 10 ticks have elapsed.
            Kaiju.chargeTick(sp, method_7881(stack, user) - remainingUseTicks);
        }
    }

    @Override
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Returns false on the client, for non-server users, or when the user is not transformed,
        // so nothing fires.
        if (world.method_8608() || !(user instanceof class_3222 sp)
                || !Kaiju.isTransformed(sp)) return false;
        int held = method_7881(stack, user) - remainingUseTicks;
        if (held <= Kaiju.TAP_TICKS) {
            // A short tap fires the breath.
            if (!AtomicBreath.isActive(sp)) {
                AtomicBreath.start(sp);
                sp.method_7357().method_62835(stack, 70);
            }
        } else {
            // Holds longer than FULL_CHARGE_TICKS clamp to 1. A hold of half that gives progress
            // 0.5 and a cooldown of 30 + 25 = 55 ticks.
            float progress = Math.min(held / (float) Kaiju.FULL_CHARGE_TICKS, 1f);
            Kaiju.nova(sp, progress);
            // Longer charge, longer cooldown.
            sp.method_7357().method_62835(stack, 30 + (int) (50f * progress));
        }
        return true;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 display,
                             Consumer<class_2561> tooltip, class_1836 type) {
        // Seven translated lines follow, each with its own formatting colour.
        tooltip.accept(class_2561.method_43471("item.kaiju.transformer.tooltip.transform")
                .method_27692(class_124.field_1065));
        tooltip.accept(class_2561.method_43471("item.kaiju.transformer.tooltip.breath")
                .method_27692(class_124.field_1075));
        tooltip.accept(class_2561.method_43471("item.kaiju.transformer.tooltip.charge")
                .method_27692(class_124.field_1061));
        tooltip.accept(class_2561.method_43471("item.kaiju.transformer.tooltip.claw")
                .method_27692(class_124.field_1054));
        tooltip.accept(class_2561.method_43471("item.kaiju.transformer.tooltip.leap")
                .method_27692(class_124.field_1060));
        tooltip.accept(class_2561.method_43471("item.kaiju.transformer.tooltip.revert")
                .method_27692(class_124.field_1080));
        tooltip.accept(class_2561.method_43471("item.kaiju.transformer.tooltip.sneak")
                .method_27692(class_124.field_1063));
    }
}
