/*
 * Gives the glider a single tooltip line whose translated text takes GliderBoost.MAX_BOOSTS as its
 * argument, so changing that constant changes the number shown.
 */
package com.example.kaiju.gear;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/**
 * Membrane Glider. Its tooltip shows how many boosts a flight allows
 * (see {@link GliderBoost}).
 */
public class GliderItem extends class_1792 {
    public GliderItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context,
                              class_10712 displayComponent, Consumer<class_2561> tooltip, class_1836 type) {
        tooltip.accept(class_2561.method_43469("item.kaiju.membrane_glider.tooltip", GliderBoost.MAX_BOOSTS)
                .method_27692(class_124.field_1065));
    }
}
