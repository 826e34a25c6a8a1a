/*
 * Builds a clawed arm model once and, each frame, draws it twice in front of the camera: the right
 * side, then a mirrored left. The model parts are cached in static fields that init fills on first
 * use, so render always calls init before posing them. Each pass starts from a rest offset, pitch,
 * yaw and claw spread. Every active animation value from KaijuClient.fillAnimation then adds its
 * own change in turn, so overlapping states sum. The fire-breath stream is drawn once per frame,
 * before the arms.
 */
package com.example.kaiju.client;

import net.minecraft.class_11659;
import net.minecraft.class_12249;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5603;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;
import net.minecraft.class_742;

/**
 * First-person arms of the Kaiju's form: a clawed arm on each side of the
 * camera (the same model, mirrored for the left side), animated from the
 * same {@link KaijuClient#fillAnimation} values as the third-person body.
 */
public final class KaijuFirstPerson {
    private static final class_2960 TEXTURE = class_2960.method_60655("kaiju", "textures/entity/kaiju.png");
    private static final float PI = 3.1415927F;
    /**
     * These stay null until init runs, and both arm passes share them, so each pass sets every
     * rotation it relies on before drawing.
     */
    private static class_630 arm;
    private static class_630 hand;
    private static final class_630[] CLAWS = new class_630[3];

    private KaijuFirstPerson() {
    }

    /**
     * Builds the part tree arm, then hand, then claw0 to claw2. The hand pivots at the arm tip (z
     * -12), and each claw pivots near the front of the hand.
     */
    private static class_5607 modelData() {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();

        // Forearm reaching forward along -Z, with a dark ridge on top and a belly strip underneath.
        Sculpt armShape = new Sculpt().mat(KaijuUV.SKIN)
                .tubeZ(0.0F, 0.0F, 1.0F, 0.0F, -0.3F, -12.0F, 2.7F, 2.6F, 2.1F, 2.0F, 10)
                .blob(0.0F, -0.2F, -11.5F, 2.4F, 2.0F, 2.2F, 5).mat(KaijuUV.SKIN_DARK)
                .tubeZ(0.0F, 2.1F, 0.0F, 0.0F, 1.6F, -10.0F, 1.1F, 0.6F, 0.8F, 0.4F, 6).mat(KaijuUV.BELLY)
                .tubeZ(0.0F, -2.2F, 0.5F, 0.0F, -1.8F, -10.0F, 1.5F, 0.4F, 1.1F, 0.3F, 6);
        // Three stepped bone spikes along the top of the forearm.
        for (int i = 0; i < 3; i++) {
            // Spikes centre at z -2.5, -5.7 and -8.9. Each is a base box with two narrower tip
            // boxes stacked above it.
            float z = -2.5F - i * 3.2F;
            armShape.mat(KaijuUV.BONE_BASE).box(-0.45F, 2.3F, z - 0.9F, 0.9F, 0.8F, 1.8F).mat(KaijuUV.BONE_TIP)
                    .box(-0.32F, 3.0F, z - 0.5F, 0.64F, 0.7F, 1.2F).box(-0.2F, 3.6F, z - 0.1F, 0.4F, 0.5F, 0.6F);
        }
        class_5610 armData = root.method_32117("arm", armShape.builder, class_5603.field_27701);
        class_5610 handData = armData.method_32117("hand",
                new Sculpt().mat(KaijuUV.SKIN).blob(0.0F, 0.0F, -2.4F, 2.8F, 1.7F, 2.6F, 5).builder,
                class_5603.method_32090(0.0F, 0.0F, -12.0F));
        for (int i = 0; i < 3; i++) {
            Sculpt claw = new Sculpt().mat(KaijuUV.SKIN)
                    .tubeZ(0.0F, 0.0F, 0.5F, 0.0F, -0.2F, -2.2F, 0.75F, 0.7F, 0.6F, 0.55F, 3)
                    .claw(0.0F, -0.2F, -2.1F, 0.9F, 3.2F, -1.4F, 5, KaijuUV.CLAW);
            // The pivot x is -1.9, 0 and 1.9 for i = 0, 1, 2, so the middle claw sits on the
            // centre line.
            handData.method_32117("claw" + i, claw.builder, class_5603.method_32090(-1.9F + i * 1.9F, -0.3F, -4.4F));
        }
        // KaijuUV.TEXTURE_SIZE is passed for both texture dimensions.
        return class_5607.method_32110(data, KaijuUV.TEXTURE_SIZE, KaijuUV.TEXTURE_SIZE);
    }

    private static void init() {
        // A non-null arm means the parts are already built. The lookups below use the same names
        // given in modelData, so a renamed part breaks them.
        if (arm != null) return;
        arm = modelData().method_32109().method_32086("arm");
        hand = arm.method_32086("hand");
        for (int i = 0; i < 3; i++) {
            CLAWS[i] = hand.method_32086("claw" + i);
        }
    }

    public static void render(class_742 player, float tickDelta, class_4587 matrices,
                              class_11659 queue, int light) {
        init();
        KaijuRenderState anim = new KaijuRenderState();
        KaijuClient.fillAnimation(player, anim, tickDelta);
        // Age in ticks plus the partial tick, so the idle bob and shakes move smoothly between
        // ticks.
        float age = player.field_6012 + tickDelta;
        // Walking sway so the arms don't look frozen while moving.
        float swing = player.field_42108.method_48572(tickDelta);
        // The clamp caps walking sway at 0.05 vertical and 0.04 in depth.
        float swingAmount = Math.min(player.field_42108.method_48570(tickDelta), 1.0F);
        class_1921 layer = class_12249.method_75994(TEXTURE);
        // Fire-breath stream, drawn straight ahead from just below the view
        // out to the distance of the beam target.
        if (anim.breathFire >= 0.0F) {
            // The beam length is the distance from the player's interpolated point to beamTarget,
            // so the stream ends at the target.
            double distance = KaijuClient.beamTarget(player, tickDelta).method_1022(player.method_5836(tickDelta));
            // A small side-to-side wobble of at most 0.01 at the start of the stream.
            float shake = class_3532.method_15374(age * 4.2F) * 0.01F;
            KaijuBeam.draw(matrices, queue, new class_243(shake, -0.42, -1.0), new class_243(0.0, 0.0, -distance),
                    0.30F, KaijuBeam.intensity(anim.breathFire), age);
        }
        // Both passes use the same offsets. The x scale of -1 mirrors the left pass, so bx 0.46
        // lands at -0.46.
        for (boolean right : new boolean[]{true, false}) {
            matrices.method_22903();
            if (!right) matrices.method_22905(-1.0F, 1.0F, 1.0F);
            // Resting pose: arms held just below the camera, claws forward.
            float bx = 0.46F, by = -0.40F, bz = -0.40F;
            float restPitch = 0.30F;
            float restYaw = 0.42F;
            float clawSpread = -0.5F;
            // Walking sway.
            by += class_3532.method_15374(swing * 0.6662F + (right ? 0 : PI)) * 0.05F * swingAmount;
            bz += class_3532.method_15362(swing * 0.6662F + (right ? 0 : PI)) * 0.04F * swingAmount;
            // Idle bob.
            by += class_3532.method_15374(age * 0.08F) * 0.012F;
            clawSpread += class_3532.method_15374(age * 0.08F) * 0.05F;

            // Each overlay animates the arms consistently with the
            // third-person body.

            // Punch swing.
            if (right && anim.swing > 0.0F) {
                float lunge = class_3532.method_15374(anim.swing * PI);
                // The square root makes the sideways motion peak sooner than the lunge. At swing
                // 0.25 it gives sqrt 0.5 and side 1, while lunge peaks at swing 0.5.
                float side = class_3532.method_15374(class_3532.method_15355(anim.swing) * PI);
                bx -= 0.20F * side;
                bz -= 0.35F * lunge;
                restYaw += 0.8F * side;
                restPitch += 0.15F * lunge;
                clawSpread -= 0.6F * lunge;
            }

            // Charge raises clawed arms in front of you.
            float charge = anim.charge;
            if (charge > 0.0F) {
                bx -= 0.14F * charge + class_3532.method_15374(age * 2.7F) * 0.015F * charge;
                by -= 0.10F * charge + class_3532.method_15362(age * 3.1F) * 0.015F * charge;
                bz += 0.06F * charge;
                restPitch -= 0.30F * charge;
                restYaw += 0.30F * charge;
                clawSpread -= 0.6F * charge;
            }
            // Leap wind-up is a low hunter-crouch.
            float leap = anim.leapCharge;
            if (leap > 0.0F) {
                bx += 0.08F * leap;
                by -= 0.14F * leap + class_3532.method_15374(age * 2.9F) * 0.01F * leap;
                bz += 0.05F * leap;
                restPitch -= 0.30F * leap;
                clawSpread += 0.4F * leap;
            }
            // Airborne lean.
            float air = anim.airborne;
            if (air > 0.0F) {
                bx += 0.05F * air;
                by += 0.08F * air;
                bz -= 0.10F * air;
                restPitch += 0.35F * air;
                clawSpread += 0.5F * air;
            }
            // Nova sweep.
            if (anim.nova >= 0.0F) {
                float t = anim.nova;
                // The arm eases out over the first 0.15 of the nova, holds until 0.45, then
                // returns linearly. For example, t 0.725 gives back 1 - 0.275/0.55 = 0.5, so punch
                // is 0.5.
                float out = t < 0.15F ? class_3532.method_15374(t / 0.15F * PI / 2.0F) : 1.0F;
                float back = t < 0.45F ? 1.0F : 1.0F - (t - 0.45F) / 0.55F;
                float punch = out * back;
                bx += 0.35F * punch;
                by += 0.18F * punch;
                bz += 0.10F * punch;
                restPitch += 0.5F * punch;
                restYaw -= 0.5F * punch;
                clawSpread += 0.9F * punch;
            }
            // Breath wind-up pulls the arms in.
            if (anim.breathWindup >= 0.0F) {
                float t = anim.breathWindup;
                bx += 0.08F * t + class_3532.method_15374(age * 3.1F) * 0.01F * t;
                by -= 0.06F * t;
                bz += 0.18F * t;
                restYaw -= 0.25F * t;
                clawSpread -= 0.5F * t;
            }
            // Sustained breath stream jitters both arms.
            if (anim.breathFire >= 0.0F) {
                float t = anim.breathFire;
                // The shake fades in over the first 0.1 and out over the last 0.15. At t 0.05 it
                // is 0.5, at t 0.9 about 0.67, and at t 1 it is 0.
                float shake = Math.min(1.0F, t / 0.1F) * (t > 0.85F ? (1.0F - t) / 0.15F : 1.0F);
                bx += 0.20F * shake + class_3532.method_15374(age * 4.2F) * 0.012F * shake;
                by += class_3532.method_15362(age * 3.7F) * 0.012F * shake;
                restPitch += 0.25F * shake;
                restYaw -= 0.55F * shake;
                clawSpread += 0.6F * shake;
            }
            // The translation comes before the 0.6 scale, so the offsets stay in unscaled view
            // units and only the model shrinks.
            matrices.method_46416(bx, by, bz);
            matrices.method_22905(0.6F, 0.6F, 0.6F);
            arm.method_41923();
            arm.field_3654 = restPitch;
            arm.field_3675 = restYaw;
            hand.field_3654 = -0.1F;
            for (int i = 0; i < 3; i++) {
                CLAWS[i].field_3654 = clawSpread;
                // The yaw fans the outer claws symmetrically while the middle claw stays at 0. At
                // the rest spread of -0.5 they sit at ±0.15; at a spread of 0.4 they reach ±(0.15
                // + 0.9 × 0.3) = ±0.42.
                CLAWS[i].field_3675 = (i - 1) * (0.15F + Math.max(0, clawSpread + 0.5F) * 0.3F);
            }
            // Drawing the arm also draws its hand and claws, with the light passed in and the
            // default overlay.
            queue.method_73491(arm, matrices, layer, light, class_4608.field_21444, null);
            // This pop matches the push at the start of the pass, so the mirror scale and offsets
            // don't carry into the next side.
            matrices.method_22909();
        }
    }
}
