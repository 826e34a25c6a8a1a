package com.example.kaiju.client;

import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_742;
import net.minecraft.class_922;

/**
 * Renderer for the current form: the model, the emissive build-up glow
 * and the fire-breath beam.
 *
 * Rendering is two-phase: {@link #method_62355} copies everything from
 * the entity into the state each frame, and {@link #method_4054} draws
 * from the state alone.
 */
public class KaijuRenderer extends class_922<class_742, KaijuRenderState, KaijuModel> {
    private static final class_2960 TEXTURE = class_2960.method_60655("kaiju", "textures/entity/kaiju.png");

    public KaijuRenderer(class_5617.class_5618 context) {
        super(context, new KaijuModel(KaijuModel.getTexturedModelData().method_32109()), 0.6F);
        this.method_4046(new KaijuGlowFeature(this));
    }

    @Override
    public KaijuRenderState method_55269() {
        return new KaijuRenderState();
    }

    @Override
    public class_2960 method_3885(KaijuRenderState state) {
        return TEXTURE;
    }

    @Override
    public void method_4054(KaijuRenderState state, class_4587 matrices,
                            class_11659 queue, class_12075 camera) {
        // Runs first, so the body is drawn before the beam.
        super.method_4054(state, matrices, queue, camera);
        // Beam in third person only: the first-person overlay draws its own.
        if (!state.firstPersonSelf && state.beamFrom != null && state.beamTo != null) {
            // Width 0.28 is scaled by state.field_53453. The first-person stream uses a fixed
            // 0.30.
            KaijuBeam.draw(matrices, queue, state.beamFrom, state.beamTo,
                    0.28F * state.field_53453,
                    KaijuBeam.intensity(state.breathFire), state.field_53328);
        }
    }

    @Override
    public void method_62355(class_742 entity, KaijuRenderState state,
                             float tickDelta) {
        // Runs before fillAnimation, so the animation values written there take precedence.
        super.method_62355(entity, state, tickDelta);
        KaijuClient.fillAnimation(entity, state, tickDelta);
        // Keeps the eye check (bossDeath < 60) always passing for players.
        state.bossDeath = 0.0F; // players have no death sequence
        state.transformedPlayer = true;

        class_310 client = class_310.method_1551();
        // Only the camera entity in first person counts as "self".
        state.firstPersonSelf = entity == client.method_1560() && client.field_1690.method_31044().method_31034();
    }
}
