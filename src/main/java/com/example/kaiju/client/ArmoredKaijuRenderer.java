/*
 * Renders the armored kaiju with its own model, one base texture, a full-brightness glow layer and
 * a 0.9 shadow radius. Each frame, method_62355 copies the attack id, attack time, sleep flag and
 * hurt flag into an ArmoredKaijuRenderState. method_4058 replaces the inherited death rotation
 * with a short eased tip.
 */
package com.example.kaiju.client;

import com.example.kaiju.mob.ArmoredKaijuEntity;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_927;

public class ArmoredKaijuRenderer extends class_927<ArmoredKaijuEntity, ArmoredKaijuRenderState, ArmoredKaijuModel> {
    private static final class_2960 TEXTURE = class_2960.method_60655("kaiju", "textures/entity/armored_kaiju.png");
    private static final class_2960 GLOW = class_2960.method_60655("kaiju", "textures/entity/armored_kaiju_glow.png");

    public ArmoredKaijuRenderer(class_5617.class_5618 context) {
        super(context, new ArmoredKaijuModel(ArmoredKaijuModel.getTexturedModelData().method_32109()), 0.9f);
        this.method_4046(new CreatureGlowFeature<>(this, GLOW));
    }

    @Override
    public ArmoredKaijuRenderState method_55269() {
        return new ArmoredKaijuRenderState();
    }

    @Override
    public class_2960 method_3885(ArmoredKaijuRenderState state) {
        return TEXTURE;
    }

    @Override
    public void method_62355(ArmoredKaijuEntity entity, ArmoredKaijuRenderState state, float tickProgress) {
        super.method_62355(entity, state, tickProgress);
        state.attack = entity.getAttack();
        // Adding the partial tick lets attack animations advance smoothly between ticks instead of
        // stepping once per tick.
        state.attackTicks = entity.getAttackTicks() + tickProgress;
        state.sleeping = entity.method_6113();
        state.field_53460 = entity.field_6235 > 0;
    }

    // Suppresses the vanilla death spin and adds a smooth death tip instead.
    @Override
    protected void method_4058(ArmoredKaijuRenderState state, class_4587 matrices, float bodyYaw, float baseScale) {
        float death = state.field_53449;
        // The death time is zeroed only for the super call, so the inherited setup sees no death.
        // It is then restored so later readers of the state still get it.
        state.field_53449 = 0;
        super.method_4058(state, matrices, bodyYaw, baseScale);
        state.field_53449 = death;
        if (death > 12.0f) {
            // The clamp maps death times 12 to 22 onto 0 to 1, and k*k*(3-2k) eases both ends. At
            // death 17, k is 0.5 and the tip is 7 of 14 degrees.
            float k = class_3532.method_15363((death - 18.0f + 6.0f) / 10.0f, 0.0f, 1.0f);
            matrices.method_22907(class_7833.field_40718.rotationDegrees(14.0f * k * k * (3.0f - 2.0f * k)));
        }
    }
}
