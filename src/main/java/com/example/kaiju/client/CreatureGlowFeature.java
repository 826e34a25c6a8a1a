package com.example.kaiju.client;

import net.minecraft.class_10017;
import net.minecraft.class_12249;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_4606;
import net.minecraft.class_583;

/**
 * Draws an entity's emissive texture at full brightness, so only the
 * authored cutouts (eyes, rune lines) glow, independent of any lighting.
 */
public class CreatureGlowFeature<S extends class_10017, M extends class_583<S>> extends class_4606<S, M> {
    private final class_1921 layer;

    public CreatureGlowFeature(class_3883<S, M> context, class_2960 texture) {
        super(context);
        // The layer is built once, so the glow texture is fixed for this feature's lifetime and
        // the same layer is returned every frame.
        this.layer = class_12249.method_76014(texture);
    }

    @Override
    public class_1921 method_23193() {
        return layer;
    }
}
