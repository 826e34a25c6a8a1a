/*
 * Renders the boss with KaijuModel and its glow feature, turning the boss's attack id and attack
 * tick count into normalized animation fields on a KaijuRenderState. method_62355 fills the state
 * each frame. method_4054 then draws the model and, when beam endpoints are present, the breath
 * beam on top. method_4058 swaps the inherited death rotation for a scripted fall. Attack phases
 * and death write the same fields, so the order of steps in method_62355 decides what the model
 * shows.
 */
package com.example.kaiju.client;

import com.example.kaiju.AtomicBreath;
import com.example.kaiju.KaijuShape;
import com.example.kaiju.boss.KaijuBossEntity;

import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_927;

public class KaijuBossRenderer extends class_927<KaijuBossEntity, KaijuRenderState, KaijuModel> {
    private static final class_2960 TEXTURE = class_2960.method_60655("kaiju", "textures/entity/kaiju.png");

    public KaijuBossRenderer(class_5617.class_5618 context) {
        super(context, new KaijuModel(KaijuModel.getTexturedModelData().method_32109()), 0.6f);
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
    public void method_4054(KaijuRenderState state, class_4587 matrices, class_11659 queue, class_12075 camera) {
        super.method_4054(state, matrices, queue, camera);
        // The beam points arrive in entity-relative coordinates and the matrix
        // stack sits at the entity's origin, so one segment spans start to end.
        if (state.beamFrom != null && state.beamTo != null) {
            // Beam width follows field_53453. Intensity comes from breathFire, which lies between
            // 0 and 1 whenever the endpoints are set.
            KaijuBeam.draw(matrices, queue, state.beamFrom, state.beamTo,
                    0.28f * state.field_53453, KaijuBeam.intensity(state.breathFire), state.field_53328);
        }
    }

    // Vanilla's side spin dropped; after 44 death ticks the boss tips over by
    // 86 degrees across 16 ticks, followed by a small bounce.
    @Override
    protected void method_4058(KaijuRenderState state, class_4587 matrices, float bodyYaw, float baseScale) {
        float death = state.field_53449;
        // Zeroing field_53449 just for the super call hides the death from the inherited
        // transform. It is restored so anything reading the state afterwards still sees it.
        state.field_53449 = 0;
        super.method_4058(state, matrices, bodyYaw, baseScale);
        state.field_53449 = death;
        if (death > KaijuBossEntity.DEATH_KNEEL) {
            float k = class_3532.method_15363((death - KaijuBossEntity.DEATH_KNEEL) / (KaijuBossEntity.DEATH_FALL - KaijuBossEntity.DEATH_KNEEL), 0.0f, 1.0f);
            // Squaring k eases the fall in, so it speeds up toward the ground. Halfway through the
            // fall window the tilt is 86 * 0.25 = 21.5 degrees.
            float angle = 86.0f * k * k;
            if (death > KaijuBossEntity.DEATH_FALL) {
                float bounce = (death - KaijuBossEntity.DEATH_FALL) / 6.0f;
                // For 6 ticks after DEATH_FALL the tilt dips by up to 4 degrees and comes back. At
                // 3 ticks in, sin(pi/2) is 1 and the angle is 82; from 6 ticks on it stays at 86.
                angle -= bounce < 1.0f ? 4.0f * class_3532.method_15374(bounce * 3.1415927f) : 0.0f;
            }
            matrices.method_22907(class_7833.field_40718.rotationDegrees(angle));
        }
    }

    @Override
    public void method_62355(KaijuBossEntity boss, KaijuRenderState state, float tickProgress) {
        super.method_62355(boss, state, tickProgress);
        int attack = boss.getAttack();
        float t = boss.getAttackTicks() + tickProgress;
        // Reset every animation slot, then fill only the active attack's.
        state.charge = 0;
        state.nova = -1;
        state.breathWindup = -1;
        state.breathFire = -1;
        state.leapCharge = 0;
        state.airborne = 0;
        state.beamFrom = null;
        state.beamTo = null;
        switch (attack) {
            case KaijuBossEntity.BREATH -> {
                // Breath uses one clock. Below BREATH_WINDUP it gives windup progress; later ticks
                // give fire progress, clamped so it holds at 1 past the end.
                if (t < KaijuBossEntity.BREATH_WINDUP) {
                    state.breathWindup = class_3532.method_15363(t / KaijuBossEntity.BREATH_WINDUP, 0.0f, 1.0f);
                } else {
                    state.breathFire = class_3532.method_15363(
                            (t - KaijuBossEntity.BREATH_WINDUP) / KaijuBossEntity.BREATH_FIRE, 0.0f, 1.0f);
                    // Beam start at the mouth, riding the head, in
                    // entity-relative coordinates.
                    class_243 origin = boss.method_30950(tickProgress);
                    float headYaw = class_3532.method_17821(tickProgress, boss.field_6259, boss.field_6241);
                    float[] m = AtomicBreath.MOUTH;
                    float bodyYaw = class_3532.method_17821(tickProgress, boss.field_6220, boss.field_6283);
                    state.beamFrom = KaijuShape.headPoint(origin, bodyYaw, headYaw,
                            boss.method_61414(tickProgress), boss.method_55693(), m[0], m[1], m[2]).method_1020(origin);
                    state.beamTo = boss.beamEnd(tickProgress).method_1020(origin);
                }
            }
            case KaijuBossEntity.STOMP -> {
                if (t < KaijuBossEntity.STOMP_CROUCH) {
                    state.leapCharge = class_3532.method_15363(t / KaijuBossEntity.STOMP_CROUCH, 0.0f, 1.0f);
                } else {
                    // After the crouch, airborne ramps from 0 to 1 over a fixed 6 ticks; 3 ticks
                    // past STOMP_CROUCH gives 0.5.
                    state.airborne = class_3532.method_15363(
                            (t - KaijuBossEntity.STOMP_CROUCH) / 6.0f, 0.0f, 1.0f);
                }
            }
            case KaijuBossEntity.NOVA -> {
                if (t < KaijuBossEntity.NOVA_CHARGE) {
                    state.charge = class_3532.method_15363(t / KaijuBossEntity.NOVA_CHARGE, 0.0f, 1.0f);
                } else {
                    state.nova = class_3532.method_15363((t - KaijuBossEntity.NOVA_CHARGE) / KaijuBossEntity.NOVA_RELEASE, 0.0f, 1.0f);
                }
            }
            default -> {}
        }
        // The melee attack drives the arm swing.
        state.swing = attack == KaijuBossEntity.MELEE ? class_3532.method_15363(t / KaijuBossEntity.MELEE_TICKS, 0.0f, 1.0f) : 0.0f;
        // 0.017453292 is pi/180, which converts the tail tracker's degrees to radians.
        state.tailSwing = boss.clientTail.lerpAngle(tickProgress) * 0.017453292f;
        state.firstPersonSelf = false;
        // Death: all attack effects stay hidden; only the implosion plays,
        // over the first 24 death ticks.
        state.bossDeath = state.field_53449;
        state.field_53460 = boss.field_6235 > 0 && boss.method_5805();
        // Any positive death time overrides the attack fields set above, so a boss killed
        // mid-breath drops its beam at once.
        if (state.bossDeath > 0.0f) {
            state.swing = 0.0f;
            state.breathWindup = state.breathFire = -1.0f;
            state.beamFrom = null;
            state.beamTo = null;
            state.charge = 0.0f;
            // nova doubles as the implosion timer: at bossDeath 12 it reads 0.5, and from 24 on,
            // -1 hides it.
            state.nova = state.bossDeath < 24.0f ? state.bossDeath / 24.0f : -1.0f;
        }
    }
}
