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
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_630;
import net.minecraft.class_7833;

/**
 * The atomic breath's beam, drawn as three stretched, stacked cubes (outer
 * glow, mid sheath, core), each twisting with age so the bands visibly rotate.
 */
public final class KaijuBeam {
    private static final class_2960 TEXTURE = class_2960.method_60655(
            "kaiju", "textures/entity/kaiju_beam.png");
    private static final class_1921 GLOW_LAYER = class_12249.method_75988(TEXTURE, true);
    private static final class_1921 CORE_LAYER = class_12249.method_75988(TEXTURE, false);

    // Layered outer to inner: a faint outer glow, a brighter sheath, and a near-white core.
    private static final int CORE_COLOR = 0xFFF0FCFF;
    private static final int OUTER_COLOR = 0x553C8CFF;
    private static final int MID_COLOR = 0x9078C8FF;

    private static class_630 cube;

    private KaijuBeam() {}

    // A one-block cube on a 64x32 texture, centered on X/Y and extending
    // forward along Z from its origin; built lazily on first use.
    private static class_630 cube() {
        if (cube == null) {
            class_5609 data = new class_5609();
            // The cube is 16 model units, one block, on each side, so scaling by (width, width,
            // length) gives exactly width x width x length blocks.
            data.method_32111().method_32117("beam",
                    class_5606.method_32108().method_32101(0, 0).method_32097(-8, -8, 0, 16, 16, 16),
                    class_5603.field_27701);
            cube = class_5607.method_32110(data, 64, 32).method_32109().method_32086("beam");
        }
        return cube;
    }

    /**
     * A twisting cube beam from {@code from} to {@code to} (local render space;
     * callers pre-offset by the entity's position). Width is the square's edge
     * in blocks; intensity (0..1) is the feed/fade envelope - at 0 nothing is
     * drawn, so the beam sprouts from a point and retracts.
     */
    public static void draw(class_4587 matrices, class_11659 queue,
            class_243 from, class_243 to, float width, float intensity, float age) {
        class_243 dir = to.method_1020(from);
        double length = dir.method_1033();
        // A near-zero length would make the direction divide in asin below blow up, so such beams
        // are skipped along with zero intensity.
        if (length < 0.01 || intensity <= 0) return;

        // atan2(x, z) turns +Z toward the target horizontally, then the pitch tilts it up or down.
        // The yaw must be applied before the pitch.
        float yaw = (float) class_3532.method_15349(dir.field_1352, dir.field_1350);
        float pitch = (float) -Math.asin(dir.field_1351 / length);
        // The pulse swings between 0.88 and 1.12. Only the outer and mid layers use it, so the
        // core keeps a steady width.
        float pulse = 1.0f + 0.12f * class_3532.method_15374(age * 2.3f);

        matrices.method_22903();
        matrices.method_22904(from.field_1352, from.field_1351, from.field_1350);
        matrices.method_22907(class_7833.field_40716.rotation(yaw));
        matrices.method_22907(class_7833.field_40714.rotation(pitch));
        // Each cube's local origin is its first block: extend forward by `length`.
        segment(matrices, queue, GLOW_LAYER, width * pulse * intensity, (float) length, OUTER_COLOR, age * 0.5f);
        // The mid sheath spins the opposite way to the outer glow, so the bands visibly shear
        // against each other.
        segment(matrices, queue, GLOW_LAYER, width * 0.6f * pulse * intensity, (float) length, MID_COLOR, -age * 0.8f);
        segment(matrices, queue, CORE_LAYER, width * 0.25f * intensity, (float) length, CORE_COLOR, age);
        matrices.method_22909();
    }

    private static void segment(class_4587 matrices, class_11659 queue, class_1921 layer,
            float width, float length, int color, float spin) {
        matrices.method_22903();
        matrices.method_22907(class_7833.field_40718.rotation(spin));
        matrices.method_22905(width, width, length);
        // Fullbright; the color's alpha carries the translucency.
        queue.method_73494(cube(), matrices, layer,
                15728880, class_4608.field_21444,
                null, false, false, color, null, 0);
        matrices.method_22909();
    }

    /** The feed/fade envelope over a shot's fire progress (0 to 1). */
    public static float intensity(float fireProgress) {
        // This ramps up over the first 10% of progress, holds at 1, and fades over the last 15%.
        // At 0.05 and at 0.925 it gives 0.5, and at 1.0 it gives 0. Values outside 0..1 go to zero
        // or below, and draw skips them.
        return Math.min(1.0f, fireProgress / 0.1f) * (fireProgress > 0.85f ? (1.0f - fireProgress) / 0.15f : 1.0f);
    }
}
