package com.example.kaiju.client;

import net.minecraft.class_11659;
import net.minecraft.class_12249;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_9848;

/**
 * Emissive overlays for the Kaiju model: the eyes glow, and the whole body
 * brightens (and is wrapped in translucent "halo" model copies) while the
 * player is charging, winding up or firing the breath, or releasing a nova.
 */
public class KaijuGlowFeature extends class_3887<KaijuRenderState, KaijuModel> {
    private static final class_1921 GLOW =
            class_12249.method_76014(class_2960.method_60655("kaiju", "textures/entity/kaiju_glow.png"));
    private static final class_1921 EYES =
            class_12249.method_76014(class_2960.method_60655("kaiju", "textures/entity/kaiju_eyes.png"));

    // Separate model instance for the body glow.
    private final KaijuModel glowModel = new KaijuModel(KaijuModel.getTexturedModelData().method_32109(), true);
    // Inflated shells, each with its own root.
    private final KaijuModel[] haloModels = new KaijuModel[]{
            new KaijuModel(KaijuModel.getTexturedModelData(0.2F).method_32109(), true),
            new KaijuModel(KaijuModel.getTexturedModelData(0.5F).method_32109(), true),
            new KaijuModel(KaijuModel.getTexturedModelData(0.9F).method_32109(), true),
    };
    // Innermost shell strongest, fading toward the outermost.
    private static final float[] HALO_ALPHA = {0.32F, 0.16F, 0.07F};

    public KaijuGlowFeature(class_3883<KaijuRenderState, KaijuModel> context) {
        super(context);
    }

    @Override
    public void method_4199(class_4587 matrices, class_11659 queue, int light,
                            KaijuRenderState state, float limbAngle, float limbDistance) {
        // Eyes (only while the death sequence hasn't put them out yet).
        if (state.bossDeath < 60.0F) {
            // The renderer sets bossDeath to 0 for players, so their eyes are always drawn.
            queue.method_73529(1).method_73490(method_17165(), state, matrices, EYES,
                    light, class_4608.field_21444, 0xFFFFFFFF, null, state.field_61821, null);
        }
        // Energy-build glow: body brightens with charge, and pulses once
        // the charge is full. A sustained fire-breath keeps the body hot
        // the same way.
        boolean active = state.charge > 0.0F || state.breathWindup >= 0.0F
                || state.breathFire >= 0.0F || state.nova >= 0.0F;
        // With none of the four states active, only the eyes are drawn.
        if (!active) return;
        // Pulse frequency rises with charge (0.6 + charge), and the depth stays within 0.85 to 1.
        float pulse = state.charge > 0.0F
                ? 0.85F + 0.15F * class_3532.method_15374(state.field_53328 * (0.6F + state.charge))
                : 1.0F;
        float glow = class_3532.method_15363((0.3F + 0.7F * state.charge) * pulse, 0.0F, 1.0F);
        // Later checks override earlier ones. breathFire replaces the value outright, while windup
        // and nova only raise it.
        if (state.charge >= 1.0F) glow = 0.92F + 0.08F * class_3532.method_15374(state.field_53328 * 1.9F);
        if (state.breathWindup >= 0.0F) glow = Math.max(glow, 0.6F + 0.4F * state.breathWindup);
        if (state.breathFire >= 0.0F) glow = 0.9F + 0.1F * class_3532.method_15374(state.field_53328 * 2.7F);
        if (state.nova >= 0.0F) glow = Math.max(glow, 1.0F - state.nova * 0.45F);
        // For example, glow 0.9 gives b = 229, with equal channels for a grey tint.
        int b = (int) (glow * 255);
        queue.method_73529(1).method_73490(glowModel, state, matrices, GLOW, light,
                class_4608.field_21444, class_9848.method_61324(255, b, b, b),
                null, state.field_61821, null);

        // Aura shells, each in a later batch than the eyes and the glow.
        float halo = state.charge > 0.0F ? state.charge * state.charge : 0.0F;
        if (state.charge >= 1.0F) halo = 0.85F + 0.15F * class_3532.method_15374(state.field_53328 * 0.35F);
        if (state.nova >= 0.0F) halo = Math.max(halo, 1.0F - state.nova);
        // Shells are skipped once their strength is at most 0.01.
        if (halo > 0.01F) {
            for (int i = 0; i < haloModels.length; i++) {
                // HALO_ALPHA must have one entry per shell. For example, the innermost shell at
                // full halo gets a = 81.
                int a = (int) (255.0F * HALO_ALPHA[i] * halo);
                // Shell i goes into batch 2 + i, above the eyes' and glow's 1, with the number
                // growing outward.
                queue.method_73529(1 + 1 + i).method_73490(
                        haloModels[i], state, matrices, GLOW, light, class_4608.field_21444,
                        class_9848.method_61324(a, 160, 220, 255),
                        null, state.field_61821, null);
            }
        }
    }
}
