/*
 * Builds and poses a creature model. Static builders sculpt the geometry into a named part tree on
 * the KaijuUV atlas, the constructor looks the same parts up by name, and method_2819 poses them
 * each frame from a KaijuRenderState. Part names are the link between building and lookup, so a
 * renamed part must be renamed in both places. The torso ellipsoid constants feed both the torso
 * mesh and the silhouette helpers that place belly plates and dorsal spikes on its surface. Posing
 * lays down a base of walk, breathing, look and tail sway, then adds optional action layers in a
 * fixed order; an instance with glowPass set also toggles tail segments and spikes by glow level.
 */
package com.example.kaiju.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3532;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * Kaiju model: a barrel body with belly plates and dorsal spikes, a neck and
 * head with a hinged jaw, short clawed arms, a five-segment tail and two legs,
 * built from {@link Sculpt} geometry on the {@link KaijuUV} atlas.
 */
public class KaijuModel extends class_583<KaijuRenderState> {

    /**
     * Degree-to-radian factor; method_2819 multiplies the look angles by it before splitting them
     * between neck and head.
     */
    private static final float DEG = (float) (Math.PI / 180.0);
    private static final float PI = (float) Math.PI;

    private final class_630 body;
    private final class_630 neck;
    private final class_630 head;
    private final class_630 jaw;

    private final Limb rightArm;
    private final Limb leftArm;
    /**
     * Five chained tail segments, index 0 at the rump and 4 at the tip; the constructor fills them
     * by walking tail1, tail2 and so on down the child chain.
     */
    private final class_630[] tail = new class_630[5];

    private final Leg rightLeg;
    private final Leg leftLeg;

    /**
     * Dorsal spikes in the order spike0, spike1 and so on, parallel to spikeLevels: entry i of one
     * array belongs to entry i of the other.
     */
    private final class_630[] spikes;
    private final int[] spikeLevels;
    /**
     * Number of glow levels given to spikes after the tail's five in updateGlowVisibility; it only
     * sizes the charge scale and is not derived from spikeLevels.
     */
    private static final int GLOW_SPIKE_LEVELS = 6;
    /** Uniform scale applied to the head part. */
    public static final float HEAD_SCALE = 0.88F;

    /** Glow-overlay variant: tail segments and spikes are shown progressively
     * while charging and hidden otherwise. */
    private final boolean glowPass;

    /**
     * Arm parts from shoulder to hand, each a child of the one before.
     */
    private record Limb(class_630 upper, class_630 lower, class_630 hand) {
    }

    /**
     * The mesh and the shin are both children of the thigh, and the foot hangs off the shin, so
     * scaling the mesh leaves the shin and foot at full size.
     */
    private record Leg(class_630 thigh, class_630 mesh, class_630 shin, class_630 foot) {
    }

    /**
     * Builds the ordinary pass, with glowPass false.
     */
    public KaijuModel(class_630 root) {
        this(root, false);
    }

    public KaijuModel(class_630 root, boolean glowPass) {
        super(root);
        this.glowPass = glowPass;
        this.body = root.method_32086("body");
        this.neck = body.method_32086("neck");
        this.head = neck.method_32086("head");
        this.jaw = head.method_32086("jaw");
        this.rightArm = limb(body.method_32086("right_arm"));
        this.leftArm = limb(body.method_32086("left_arm"));
        class_630 t = root.method_32086("tail1");
        // Each step stores the current segment before descending, and the last step skips the
        // lookup, so no tail6 is requested.
        for (int i = 0; i < tail.length; i++) {
            tail[i] = t;
            if (i + 1 < tail.length) {
                t = t.method_32086("tail" + (i + 2));
            }
        }
        this.rightLeg = leg(root.method_32086("right_leg"));
        this.leftLeg = leg(root.method_32086("left_leg"));
        List<class_630> spikeList = new ArrayList<>();
        // Collects spikes until the first index that method_41919 rejects, so the count follows
        // whatever addDorsalSpikes created: 19 with the current tables, seven centre plates plus
        // six per side.
        for (int i = 0; body.method_41919("spike" + i); i++) {
            spikeList.add(body.method_32086("spike" + i));
        }
        this.spikes = spikeList.toArray(new class_630[0]);
        this.spikeLevels = new int[this.spikes.length];
        // The more negative a spike's field_3656, the larger the argument: -15.5 gives (15.5 + 1)
        // / 3 = 5.5, while 1.2 gives about -0.07.
        for (int i = 0; i < spikes.length; i++) {
            // Glow level of each spike, from how high it sits on the back.
            spikeLevels[i] = class_3532.method_15375((-spikes[i].field_3656 + 1.0F) / 3.0F);
        }
    }

    /**
     * Resolves forearm under the shoulder part and hand under the forearm, matching the names
     * addArm creates.
     */
    private static Limb limb(class_630 upper) {
        class_630 lower = upper.method_32086("forearm");
        return new Limb(upper, lower, lower.method_32086("hand"));
    }

    /**
     * Mesh and shin are both looked up on the thigh and the foot on the shin, matching addLeg.
     */
    private static Leg leg(class_630 thigh) {
        class_630 shin = thigh.method_32086("shin");
        return new Leg(thigh, thigh.method_32086("mesh"), shin, shin.method_32086("foot"));
    }

    public static class_5607 getTexturedModelData() {
        return getTexturedModelData(0.0F);
    }

    /**
     * Same geometry inflated outward by {@code dilation} model units.
     */
    public static class_5607 getTexturedModelData(float dilation) {
        // Sculpt.dilation is a static field, so this value holds for the whole build and for any
        // other Sculpt use in the meantime; the finally block restores 0 even if building throws,
        // so later builds start undilated.
        Sculpt.dilation = dilation;
        try {
            return buildModelData();
        } finally {
            Sculpt.dilation = 0.0F;
        }
    }

    /**
     * Neck, head and jaw chain under body, and the arms also hang from body, while the tail and
     * legs hang from root. Body rotations from breathing, swings or charging therefore carry the
     * head and arms but not the legs or tail.
     */
    private static class_5607 buildModelData() {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();

        // Body pivot sits at (0, 10, 1) with a 0.15 tilt; the torso geometry extends from it into
        // negative Y.
        class_5610 body = root.method_32117("body", torso().builder,
                class_5603.method_32091(0.0F, 10.0F, 1.0F, 0.15F, 0.0F, 0.0F));
        addDorsalSpikes(body);

        class_5610 neck = body.method_32117("neck",
                new Sculpt()
                        .mat(KaijuUV.SKIN)
                        .tubeZ(0.0F, 0.5F, 2.0F, 0.0F, -1.5F, -6.0F, 4.4F, 4.6F, 3.2F, 3.4F, 7)
                        .mat(KaijuUV.SKIN_DARK)
                        .tubeZ(0.0F, -3.4F, 1.5F, 0.0F, -4.1F, -5.0F, 1.5F, 0.9F, 1.0F, 0.6F, 5)
                        .builder,
                class_5603.method_32091(0.0F, -14.0F, -2.5F, -0.1F, 0.0F, 0.0F));

        class_5610 head = neck.method_32117("head", head().builder,
                class_5603.method_32090(0.0F, -2.0F, -4.0F));
        head.method_32117("jaw", jaw().builder, class_5603.method_32090(0.0F, 0.5F, -5.0F));

        addArm(body, "right_arm", -1);
        addArm(body, "left_arm", 1);
        addTail(root);
        addLeg(root, "right_leg", -1);
        addLeg(root, "left_leg", 1);

        return class_5607.method_32110(data, KaijuUV.TEXTURE_SIZE, KaijuUV.TEXTURE_SIZE);
    }

    // ---------------------------------------------------------------- layout
    // Torso ellipsoids in body-part space: -Y up, -Z toward the face.

    private static final float CHEST_CY = -9.5F, CHEST_CZ = -0.5F, CHEST_RX = 6.6F, CHEST_RY = 6.0F, CHEST_RZ = 5.6F;
    private static final float BELLY_CY = -3.5F, BELLY_CZ = -0.6F, BELLY_RX = 6.2F, BELLY_RY = 4.8F, BELLY_RZ = 5.8F;

    /** Front (-Z) silhouette: {frontZ, halfWidthX} at height y. */
    private static float[] frontAt(float y) {
        // bestZ starts at Float.MAX_VALUE so the first covering ellipse wins; when neither ellipse
        // covers y the result is {Float.MAX_VALUE, 0}, which the belly-plate loop skips through
        // its width check.
        float bestZ = Float.MAX_VALUE, bestX = 0.0F;
        float f = ellipseFactor(y, CHEST_CY, CHEST_RY);
        // The ellipse whose front edge reaches farther toward -Z wins, and its half-width is taken
        // with it, so both values always come from the same ellipse.
        if (f > 0.0F && CHEST_CZ - CHEST_RZ * f < bestZ) {
            bestZ = CHEST_CZ - CHEST_RZ * f;
            bestX = CHEST_RX * f;
        }
        f = ellipseFactor(y, BELLY_CY, BELLY_RY);
        if (f > 0.0F && BELLY_CZ - BELLY_RZ * f < bestZ) {
            bestZ = BELLY_CZ - BELLY_RZ * f;
            bestX = BELLY_RX * f;
        }
        return new float[]{bestZ, bestX};
    }

    /** Back (+Z) silhouette at height y (never negative). */
    private static float backAt(float y) {
        // Starting at 0 keeps the result non-negative, and it stays 0 when no ellipse covers y.
        float backZ = 0.0F;
        float f = ellipseFactor(y, CHEST_CY, CHEST_RY);
        if (f > 0.0F) {
            backZ = Math.max(backZ, CHEST_CZ + CHEST_RZ * f);
        }
        f = ellipseFactor(y, BELLY_CY, BELLY_RY);
        if (f > 0.0F) {
            backZ = Math.max(backZ, BELLY_CZ + BELLY_RZ * f);
        }
        // This third ellipse matches the dark dorsal blob in torso (centre y -8, z 3.3, radii 7.5
        // and 2.6), so spikes are placed on the ridge rather than on the barrel.
        f = ellipseFactor(y, -8.0F, 7.5F);
        if (f > 0.0F) {
            backZ = Math.max(backZ, 3.3F + 2.6F * f);
        }
        return backZ;
    }

    /**
     * Returns -1 when y lies outside cy ± ry, which is why callers test f > 0. Inside that band, t
     * runs from -1 to 1 and 1 - t*t peaks at 1 at the centre. For the chest, y = -8.5 gives t =
     * (-8.5 + 9.5) / 6 ≈ 0.167.
     */
    private static float ellipseFactor(float y, float cy, float ry) {
        float t = (y - cy) / ry;
        return Math.abs(t) >= 1.0F ? -1.0F : class_3532.method_15355(1.0F - t * t);
    }

    private static Sculpt torso() {
        Sculpt s = new Sculpt()
                .mat(KaijuUV.SKIN)
                .blob(0.0F, CHEST_CY, CHEST_CZ, CHEST_RX, CHEST_RY, CHEST_RZ, 14)
                .blob(0.0F, BELLY_CY, BELLY_CZ, BELLY_RX, BELLY_RY, BELLY_RZ, 10)
                .blob(0.0F, 0.0F, 1.0F, 5.6F, 2.6F, 5.0F, 5)
                // shoulder masses blending the arms into the barrel
                .blob(-5.0F, -11.5F, -2.0F, 2.6F, 2.4F, 2.6F, 5)
                .blob(5.0F, -11.5F, -2.0F, 2.6F, 2.4F, 2.6F, 5)
                .blob(-2.8F, -10.5F, -4.2F, 2.8F, 2.6F, 1.8F, 4)
                .blob(2.8F, -10.5F, -4.2F, 2.8F, 2.6F, 1.8F, 4)
                // broad dorsal mass — the spikes erupt from a soft ridge
                .mat(KaijuUV.SKIN_DARK)
                .blob(0.0F, -8.0F, 3.3F, 4.5F, 7.5F, 2.6F, 12);

        // Belly plates stacked down the front silhouette.
        s.mat(KaijuUV.BELLY);
        // Steps 1.3 at a time from -14.2 to just under 0.5, which is about twelve plates (-14.2,
        // -12.9 … 0.1); float accumulation can shift the last step.
        for (float y = -14.2F; y < 0.5F; y += 1.3F) {
            // Samples the silhouette half a unit past the plate's starting y, inside the 1.05-tall
            // plate.
            float[] front = frontAt(y + 0.5F);
            if (front[1] <= 0.0F) {
                continue;
            }
            // The plate is 15% wider than the silhouette half-width, centred on x = 0 by the -w /
            // 2 offset, and set 0.35 in front of the surface so it sits over the skin.
            float w = front[1] * 1.15F;
            s.box(-w / 2.0F, y, front[0] - 0.35F, w, 1.05F, 0.9F);
        }
        return s;
    }

    private static void addDorsalSpikes(class_5610 body) {
        // Centre spikes as {y, height}, tallest near y -7 (height 11) and smaller toward both
        // ends.
        float[][] center = {{-15.5F, 6.0F}, {-12.8F, 8.5F}, {-10.0F, 10.5F}, {-7.0F, 11.0F},
                {-4.0F, 9.0F}, {-1.2F, 6.5F}, {1.2F, 4.5F}};
        // Flank rows use the same {y, height} layout, shorter than the centre row, and are built
        // once per side.
        float[][] side = {{-14.0F, 4.5F}, {-11.4F, 6.5F}, {-8.5F, 7.5F}, {-5.5F, 7.0F},
                {-2.6F, 5.2F}, {0.0F, 3.6F}};
        // n runs across all three rows, so the centre gets spike0 to spike6, then the -X flank and
        // the +X flank continue from spike7; the constructor's lookup loop needs this unbroken
        // numbering.
        int n = 0;
        for (float[] c : center) {
            // Each centre plate is sunk 1.1 below the back silhouette at its height, so its base
            // sits inside the ridge.
            addPlate(body, "spike" + n++, 0.0F, c[0], backAt(c[0]) - 1.1F, c[1], 1.0F, 0.0F);
        }
        for (int sideSign = -1; sideSign <= 1; sideSign += 2) {
            for (float[] c : side) {
                // Flank plates sit at x ±2.8, sink deeper (1.7), are thinner (0.8) and get
                // opposite roll on each side.
                addPlate(body, "spike" + n++, sideSign * 2.8F, c[0], backAt(c[0]) - 1.7F, c[1], 0.8F,
                        -sideSign * 0.2F);
            }
        }
    }

    private static void addPlate(class_5610 parent, String name, float x, float y, float z,
                                 float height, float thick, float roll) {
        // Plates taller than 7 get three sections instead of two. With the current tables that is
        // the four middle centre plates (8.5 to 11) and the 7.5 flank pair.
        Sculpt s = new Sculpt().plate(0.0F, 1.2F, 0.0F, height + 1.2F, height * 0.78F, thick,
                height > 7.0F ? 3 : 2, 0.18F, KaijuUV.BONE_BASE, KaijuUV.BONE_TIP, 0.45F);
        // The same -0.5 pitch on every plate makes them all lean the same way along the back.
        parent.method_32117(name, s.builder, class_5603.method_32091(x, y, z, -0.5F, 0.0F, roll));
    }

    private static Sculpt head() {
        Sculpt s = new Sculpt()
                .mat(KaijuUV.SKIN)
                // skull and snout
                .blob(0.0F, -2.4F, -3.0F, 4.3F, 3.2F, 3.9F, 9)
                .tubeZ(0.0F, -2.3F, -5.0F, 0.0F, -1.3F, -10.8F, 3.4F, 2.6F, 1.8F, 1.5F, 8)
                // cheek pouches blending into the snout
                .blob(-3.1F, -0.9F, -5.0F, 1.4F, 1.4F, 2.4F, 4)
                .blob(3.1F, -0.9F, -5.0F, 1.4F, 1.4F, 2.4F, 4)
                // nose ridge and brow ridges
                .mat(KaijuUV.SKIN_DARK)
                .tubeZ(0.0F, -4.3F, -5.0F, 0.0F, -2.7F, -10.4F, 1.6F, 0.6F, 0.8F, 0.4F, 6)
                .tubeZ(-2.6F, -4.9F, -3.5F, -2.7F, -4.3F, -7.2F, 1.3F, 0.8F, 0.8F, 0.5F, 4)
                .tubeZ(2.6F, -4.9F, -3.5F, 2.7F, -4.3F, -7.2F, 1.3F, 0.8F, 0.8F, 0.5F, 4)
                .box(-3.75F, -4.55F, -7.3F, 1.0F, 0.5F, 1.7F)
                .box(2.75F, -4.55F, -7.3F, 1.0F, 0.5F, 1.7F)
                // eyes set in the side of the skull
                .mat(KaijuUV.EYE)
                .box(-3.55F, -4.0F, -7.1F, 0.6F, 0.8F, 1.3F)
                .box(2.95F, -4.0F, -7.1F, 0.6F, 0.8F, 1.3F)
                // nostrils
                .mat(KaijuUV.MOUTH)
                .box(-1.25F, -2.55F, -10.95F, 0.55F, 0.45F, 0.35F)
                .box(0.7F, -2.55F, -10.95F, 0.55F, 0.45F, 0.35F)
                // the wide slot the jaw swings open from
                .box(-1.9F, 0.0F, -10.4F, 3.8F, 0.35F, 5.4F);

        // Upper jaw: tooth rows along both sides, narrowing toward the snout,
        // plus a front row.
        s.mat(KaijuUV.TEETH);
        // Five tooth pairs at z -5.8, -6.75, -7.7, -8.65 and -9.6. x narrows linearly from 1.95 at
        // the back; for example, z = -9.6 gives 1.95 - 3.8 / 4.2 * 0.5 ≈ 1.50.
        for (float z = -5.8F; z > -10.0F; z -= 0.95F) {
            float x = 1.95F - (z + 5.8F) / -4.2F * 0.5F;
            upperTooth(s, -x, z);
            upperTooth(s, x, z);
        }
        // Front row at x -1.05, -0.35, 0.35 and 1.05; the 1.1 limit leaves room for float drift on
        // the last step.
        for (float x = -1.05F; x <= 1.1F; x += 0.7F) {
            upperTooth(s, x, -10.5F);
        }
        return s;
    }

    /**
     * Each tooth is a root box plus a thinner tip at larger Y, facing the jaw.
     */
    private static void upperTooth(Sculpt s, float x, float z) {
        s.box(x - 0.25F, 0.2F, z, 0.5F, 0.85F, 0.5F)
                .box(x - 0.14F, 1.0F, z + 0.1F, 0.28F, 0.45F, 0.28F);
    }

    /**
     * The lower jaw is a separate part so method_2819 can rotate it open about its own pivot under
     * the head's mouth slot.
     */
    private static Sculpt jaw() {
        Sculpt s = new Sculpt()
                .mat(KaijuUV.SKIN)
                .tubeZ(0.0F, 1.0F, 1.0F, 0.0F, 0.8F, -5.8F, 3.0F, 1.3F, 1.6F, 0.85F, 8)
                .mat(KaijuUV.BELLY)
                .tubeZ(0.0F, 1.9F, 0.5F, 0.0F, 1.5F, -4.9F, 2.2F, 0.4F, 1.2F, 0.3F, 5)
                .mat(KaijuUV.MOUTH)
                .box(-1.3F, -0.35F, -5.0F, 2.6F, 0.45F, 4.6F);
        s.mat(KaijuUV.TEETH);
        // Mirrors the upper rows at a smaller scale: five pairs from z -0.8 to -4.6 with x
        // narrowing from 1.6 to about 1.24, plus four front teeth at x -0.9, -0.3, 0.3 and 0.9.
        for (float z = -0.8F; z > -5.0F; z -= 0.95F) {
            float x = 1.6F - (z + 0.8F) / -4.2F * 0.4F;
            lowerTooth(s, -x, z);
            lowerTooth(s, x, z);
        }
        for (float x = -0.9F; x <= 0.95F; x += 0.6F) {
            lowerTooth(s, x, -5.4F);
        }
        return s;
    }

    /**
     * Lower teeth grow toward negative Y, the opposite way from upperTooth, so the two rows point
     * at each other.
     */
    private static void lowerTooth(Sculpt s, float x, float z) {
        s.box(x - 0.22F, -0.9F, z, 0.45F, 0.8F, 0.45F)
                .box(x - 0.13F, -1.3F, z + 0.08F, 0.26F, 0.45F, 0.26F);
    }

    /**
     * side is -1 for the right arm and 1 for the left; it mirrors the shoulder x (±6.8), the roll
     * and the dewclaw.
     */
    private static void addArm(class_5610 body, String name, int side) {
        class_5610 upper = body.method_32117(name,
                new Sculpt().mat(KaijuUV.SKIN)
                        .blob(0.0F, 0.3F, 0.0F, 2.1F, 2.0F, 2.1F, 5)
                        .tubeY(0.0F, 0.0F, 0.0F, 0.0F, 4.4F, 0.2F, 1.8F, 1.7F, 1.35F, 1.3F, 6)
                        .builder,
                class_5603.method_32091(side * 6.8F, -11.5F, -3.0F, -0.35F, 0.0F, -side * 0.15F));
        // Forearm with a dark ridge along its back, bent forward at the elbow.
        class_5610 forearm = upper.method_32117("forearm",
                new Sculpt().mat(KaijuUV.SKIN)
                        .tubeY(0.0F, 0.0F, 0.0F, 0.0F, 4.2F, 0.0F, 1.45F, 1.4F, 1.2F, 1.1F, 5)
                        .mat(KaijuUV.SKIN_DARK)
                        .tubeY(0.0F, 0.5F, 1.0F, 0.0F, 3.8F, 0.9F, 0.6F, 0.4F, 0.4F, 0.3F, 3)
                        .builder,
                class_5603.method_32091(0.0F, 3.6F, 0.0F, -0.7F, 0.0F, 0.0F));
        Sculpt hand = new Sculpt().mat(KaijuUV.SKIN)
                // palm pad below the wrist pivot
                .blob(0.0F, 0.7F, -0.1F, 1.45F, 0.9F, 1.15F, 3);
        // Three forward fingers at x -0.9, 0 and 0.9.
        for (int i = -1; i <= 1; i++) {
            finger(hand, i * 0.9F, 0.0F);
        }
        // Dewclaw on the outer edge (left arm mirrored toward its local -X).
        finger(hand, side * -1.35F, 0.9F);
        forearm.method_32117("hand", hand.builder,
                class_5603.method_32091(0.0F, 3.8F, 0.0F, -0.4F, 0.0F, 0.0F));
    }

    /** One digit: a skin segment and a three-box talon; {@code zShift}
     * offsets the whole digit along Z. */
    private static void finger(Sculpt s, float x, float zShift) {
        // Each talon box is smaller than the last and sits further toward -Z and at larger Y, so
        // the claw tapers and curls.
        s.mat(KaijuUV.SKIN).box(x - 0.35F, 1.2F, -0.75F + zShift, 0.7F, 1.0F, 0.7F);
        s.mat(KaijuUV.CLAW)
                .box(x - 0.30F, 2.1F, -0.95F + zShift, 0.6F, 0.6F, 0.6F)
                .box(x - 0.22F, 2.6F, -1.35F + zShift, 0.44F, 0.5F, 0.5F)
                .box(x - 0.14F, 2.95F, -1.75F + zShift, 0.28F, 0.4F, 0.4F);
    }

    private static void addTail(class_5610 root) {
        // Each row holds the segment length along +Z followed by four radii passed straight to
        // tubeZ. Each segment's end radii equal the next segment's start radii, so the joints line
        // up.
        float[][] segments = {
                {7.0F, 4.3F, 3.8F, 3.7F, 3.3F},
                {7.0F, 3.7F, 3.3F, 3.1F, 2.8F},
                {7.0F, 3.1F, 2.8F, 2.4F, 2.2F},
                {7.0F, 2.4F, 2.2F, 1.7F, 1.6F},
                {8.0F, 1.7F, 1.6F, 0.5F, 0.5F},
        };
        // parent moves to each new part, so every segment after the first becomes a child of the
        // previous one, giving the tail1 to tail5 chain that the constructor walks.
        class_5610 parent = root;
        for (int i = 0; i < segments.length; i++) {
            float[] g = segments[i];
            Sculpt s = new Sculpt().mat(KaijuUV.SKIN)
                    .tubeZ(0.0F, 0.0F, -0.6F, 0.0F, 0.0F, g[0], g[1], g[2], g[3], g[4], 5)
                    // the tube starts 0.6 behind the pivot so it overlaps the
                    // previous segment.
                    .mat(KaijuUV.SKIN_DARK)
                    .tubeZ(0.0F, -g[2] * 0.8F, -0.4F, 0.0F, -g[4] * 0.8F, g[0],
                            g[1] * 0.35F, g[2] * 0.3F, g[3] * 0.35F, g[4] * 0.3F, 4)
                    .mat(KaijuUV.BELLY)
                    .tubeZ(0.0F, g[2] * 0.85F, -0.4F, 0.0F, g[4] * 0.85F, g[0],
                            g[1] * 0.55F, g[2] * 0.2F, g[3] * 0.55F, g[4] * 0.2F, 4);
            // Two bone plates along the top of each segment.
            for (int k = 0; k < 2; k++) {
                // Plates sit at a quarter and three quarters of the segment length. r blends g[2]
                // and g[4] by that fraction, and len is floored at 1.4 so the thin tip segment
                // still gets visible plates.
                float z = g[0] * (0.25F + k * 0.5F);
                float r = class_3532.method_16439(z / g[0], g[2], g[4]);
                float len = Math.max(1.4F, r * 1.45F);
                s.plate(0.0F, -r * 0.55F, z, len, len * 0.85F, Math.max(0.45F, r * 0.22F), 1,
                        0.35F, KaijuUV.BONE_BASE, KaijuUV.BONE_TIP, 0.45F);
            }

            // The first segment roots at the rump; each following one hangs off
            // the end of the previous segment.
            class_5603 transform = i == 0
                    ? class_5603.method_32091(0.0F, 9.0F, 5.0F, -0.5F, 0.0F, 0.0F)
                    : class_5603.method_32091(0.0F, 0.3F, segments[i - 1][0] - 0.5F, 0.04F, 0.0F, 0.0F);
            // Each following segment's pivot is 0.5 short of the previous length; together with
            // each tube starting at -0.6, this makes neighbouring segments overlap.
            parent = parent.method_32117("tail" + (i + 1), s.builder, transform);
        }
    }

    /**
     * The visible thigh geometry goes in a separate mesh child, so firstPersonLegs can scale it
     * alone while the shin and foot keep full size.
     */
    private static void addLeg(class_5610 root, String name, int side) {
        class_5610 thigh = root.method_32117(name, class_5606.method_32108(),
                class_5603.method_32091(side * 4.6F, 9.0F, 1.0F, -0.25F, 0.0F, 0.0F));
        thigh.method_32117("mesh", new Sculpt()
                .mat(KaijuUV.SKIN)
                .blob(0.0F, 3.2F, 0.0F, 3.9F, 5.0F, 4.4F, 11)
                // forward bulge of the thigh
                .blob(0.0F, 3.0F, -1.8F, 3.1F, 3.6F, 2.6F, 7)
                .blob(side * 1.2F, 2.0F, 1.2F, 2.8F, 3.4F, 2.8F, 6)
                .blob(0.0F, 7.2F, -0.2F, 2.8F, 1.6F, 3.0F, 4)
                .builder, class_5603.field_27701);
        class_5610 shin = thigh.method_32117("shin",
                new Sculpt().mat(KaijuUV.SKIN)
                        .tubeY(0.0F, 0.0F, 0.0F, 0.0F, 6.2F, 0.2F, 2.7F, 2.8F, 2.0F, 2.1F, 7)
                        .mat(KaijuUV.SKIN_DARK)
                        .tubeY(0.0F, 0.5F, 2.3F, 0.0F, 5.5F, 1.8F, 1.2F, 0.6F, 0.8F, 0.4F, 4)
                        .builder,
                class_5603.method_32091(0.0F, 7.0F, 0.5F, 0.35F, 0.0F, 0.0F));
        Sculpt foot = new Sculpt().mat(KaijuUV.SKIN)
                .blob(0.0F, 1.0F, -1.0F, 3.0F, 1.0F, 3.4F, 4)
                .blob(0.0F, 0.8F, 1.6F, 2.0F, 0.9F, 1.4F, 3);
        // Toes fan out: base x is i * 2.0 and tip x is i * 2.5, so the outer toes run from ±2.0 to
        // ±2.5 while the middle toe runs straight; each claw sits at its toe tip.
        for (int i = -1; i <= 1; i++) {
            float x0 = i * 2.0F, x1 = i * 2.5F;
            // Toe running forward from the heel, tipped with a claw.
            foot.mat(KaijuUV.SKIN)
                    .tubeZ(x0, 1.2F, -2.5F, x1, 1.4F, -5.6F, 0.95F, 0.8F, 0.65F, 0.55F, 4);
            foot.claw(x1, 1.45F, -5.5F, 0.7F, 1.6F, 0.6F, 3, KaijuUV.CLAW);
        }
        shin.method_32117("foot", foot.builder,
                class_5603.method_32091(0.0F, 5.8F, 0.0F, -0.1F, 0.0F, 0.0F));
    }

    // ---------------------------------------------------------------- animation

    @Override
    public void method_2819(KaijuRenderState state) {
        // Most later layers add to angles with += and -=, but some assignments replace values
        // (body.field_3674 and field_3675, the jaw, the head angles, tail field_3675, and the
        // swing's shoulder field_3675). Each such assignment must stay before the layers that add
        // onto it.
        super.method_2819(state);

        // The head is drawn slightly smaller than the rest of the body.
        head.field_37938 = HEAD_SCALE;
        head.field_37939 = HEAD_SCALE;
        head.field_37940 = HEAD_SCALE;
        // In first person the body (with arms, neck and head) is hidden.
        body.field_3665 = !state.firstPersonSelf;
        // Switching body.field_3665 covers only the body subtree, and the legs hang from root, so
        // firstPersonLegs handles them. It runs before animateLeg, so the stride adds on top of
        // the splay.
        firstPersonLegs(rightLeg, -1, state.firstPersonSelf);
        firstPersonLegs(leftLeg, 1, state.firstPersonSelf);

        float age = state.field_53328;

        // Locomotion: angle-based stride scaled by speed.
        float amp = Math.min(state.field_53451, 1.0F);
        // amp caps at 1, so a field_53451 of 2 moves the same as 1, and 0 stops all stride motion;
        // phase scales field_53450 by 0.6662.
        float phase = state.field_53450 * 0.6662F;
        float stride = class_3532.method_15362(phase);
        // The left leg gets negated stride and lift, so it moves opposite to the right.
        animateLeg(rightLeg, stride, class_3532.method_15374(phase), amp);
        animateLeg(leftLeg, -stride, -class_3532.method_15374(phase), amp);
        body.field_3656 += Math.abs(class_3532.method_15374(phase)) * 1.2F * amp;
        // These assign rather than add, so this layer sets body.field_3674 and field_3675 outright
        // and the later layers add onto them.
        body.field_3674 = stride * 0.06F * amp;
        body.field_3675 = stride * 0.05F * amp;
        neck.field_3675 = -stride * 0.04F * amp;
        rightArm.upper.field_3654 += -stride * 0.2F * amp;
        leftArm.upper.field_3654 += stride * 0.2F * amp;

        // Idle: breathing.
        float breathe = class_3532.method_15374(age * 0.08F);
        // Breathing uses small factors on every part. If breathe spans -1 to 1, the jaw assignment
        // below ranges from 0.05 to 0.11, and the hand terms using (breathe + 1) never go
        // negative.
        body.field_3654 += breathe * 0.02F;
        neck.field_3654 += breathe * 0.015F;
        // The jaw always hangs slightly open, widening with each breath.
        jaw.field_3654 = 0.05F + (breathe + 1.0F) * 0.03F;
        rightArm.upper.field_3654 += breathe * 0.04F;
        leftArm.upper.field_3654 += breathe * 0.04F;
        rightArm.hand.field_3654 += (breathe + 1.0F) * 0.08F;
        leftArm.hand.field_3654 += (breathe + 1.0F) * 0.08F;
        // Head tracks the look yaw / pitch, distributed across neck and head.
        float yaw = state.field_53447 * DEG;
        float xRot = state.field_53448 * DEG;
        // Yaw splits 0.4 to the neck and 0.6 to the head, and pitch splits 0.45 to 0.55, so each
        // pair sums to the full look angle; the head's extra -0.15 is a fixed offset.
        neck.field_3675 += yaw * 0.4F;
        neck.field_3654 += xRot * 0.45F;
        head.field_3675 = yaw * 0.6F;
        head.field_3654 = xRot * 0.55F - 0.15F;

        // Tail sway lagging down the chain, plus a sway while walking.
        float walkSway = class_3532.method_15374(phase * 0.5F) * 0.18F * amp;
        // Each segment lags 0.7 further behind the one before and swings wider, from 0.08 at the
        // rump to 0.08 + 4 * 0.03 = 0.20 at the tip.
        for (int i = 0; i < tail.length; i++) {
            float lag = i * 0.7F;
            tail[i].field_3675 = class_3532.method_15374(age * 0.06F - lag) * (0.08F + i * 0.03F) + walkSway;
            tail[i].field_3654 += class_3532.method_15374(age * 0.05F - lag) * 0.02F;
        }

        // Right-arm melee: a forward lunge with the claw swiping across.
        if (state.swing > 0.0F) {
            // A swing of 0.5 gives method_15374(PI / 2), the midpoint of the lunge; the whole
            // block is skipped while swing is 0.
            float s = class_3532.method_15374(state.swing * PI);
            rightArm.upper.field_3654 -= s * 1.5F;
            // Assigned rather than added, so this replaces any earlier yaw on the right shoulder
            // before the charge layer adds its own.
            rightArm.upper.field_3675 = s * 0.6F;
            rightArm.lower.field_3654 += s * 0.5F;
            rightArm.hand.field_3654 -= s * 0.6F;
            body.field_3675 -= s * 0.3F;
            neck.field_3675 += s * 0.2F;
        }

        // Charging: hunched and trembling, arms drawn in, legs braced.
        float c = smooth(state.charge);
        // smooth eases charge, so 0.25 becomes 0.15625, and a charge of 0 skips the block.
        if (c > 0.0F) {
            float shake = class_3532.method_15374(age * 2.7F) * 0.35F * c;
            body.field_3654 += 0.3F * c;
            body.field_3657 += shake;
            body.field_3656 += 1.5F * c;
            neck.field_3654 += 0.2F * c;
            head.field_3654 += 0.15F * c;
            jaw.field_3654 += 0.15F * c + class_3532.method_15374(age * 3.3F) * 0.05F * c;
            // Arms cradle: raised and drawn together.
            for (Limb arm : new Limb[]{rightArm, leftArm}) {
                arm.upper.field_3654 -= 0.5F * c;
                arm.lower.field_3654 -= 0.9F * c;
                arm.hand.field_3654 += 0.6F * c;
            }
            rightArm.upper.field_3675 -= 0.5F * c;
            leftArm.upper.field_3675 += 0.5F * c;
            braceLegs(c);
            for (int i = 0; i < tail.length; i++) {
                tail[i].field_3654 -= 0.04F * c;
                tail[i].field_3675 += class_3532.method_15374(age * 1.2F - i) * 0.05F * c;
            }
        }

        // Nova: quick rear-back over the first 15%, held until 45%, then
        // easing out.
        if (state.nova >= 0.0F) {
            // A negative nova means inactive, and 0 upward runs the block. For example, s = 0.725
            // gives rear 1 and blast 1 - 0.275 / 0.55 = 0.5, so k = 0.5.
            float s = state.nova;
            float rear = s < 0.15F ? class_3532.method_15374(s / 0.15F * PI / 2.0F) : 1.0F;
            float blast = s < 0.45F ? 1.0F : 1.0F - (s - 0.45F) / 0.55F;
            float k = rear * blast;
            float tremble = class_3532.method_15374(age * 4.1F) * 0.04F * k;
            body.field_3654 -= 0.45F * k;
            neck.field_3654 -= 0.4F * k;
            head.field_3654 -= 0.35F * k + tremble;
            jaw.field_3654 += 1.0F * k;
            armsSpread(0.6F * k, 1.1F * k, 0.7F * k);
            braceLegs(k);
            for (int i = 0; i < tail.length; i++) {
                tail[i].field_3654 -= 0.08F * k;
            }
        }

        // Breath wind-up: rear back with the jaw opening, arms spread, legs
        // braced.
        if (state.breathWindup >= 0.0F) {
            // Runs for any non-negative breathWindup; smooth maps 0.5 to 0.5 and 0.25 to 0.15625.
            float w = smooth(state.breathWindup);
            float shiver = class_3532.method_15374(age * 3.1F) * 0.05F * w;
            body.field_3654 -= 0.25F * w;
            neck.field_3654 -= 0.45F * w;
            head.field_3654 -= 0.35F * w;
            head.field_3675 += shiver;
            jaw.field_3654 += 0.3F * w;
            armsSpread(0.5F * w, 0.5F * w, 0.4F * w);
            braceLegs(w);
            for (int i = 0; i < tail.length; i++) {
                tail[i].field_3654 += 0.12F * w;
                tail[i].field_3675 += class_3532.method_15374(age * 1.5F - i) * 0.08F * w;
            }
        }

        // Breath release: ramps in over [0, 0.1], held with the jaw wide,
        // then ramps out over [0.85, 1].
        if (state.breathFire >= 0.0F) {
            float f = state.breathFire;
            // k is 0.5 at f = 0.05, 1 across [0.1, 0.85], and 0.5 again at f = 0.925.
            float k = Math.min(1.0F, f / 0.1F) * (f > 0.85F ? (1.0F - f) / 0.15F : 1.0F);
            float recoil = class_3532.method_15374(age * 4.2F) * 0.04F * k;
            // Body and jaw blend between two poses: at k = 0 the body gets -0.25 and the jaw 0.3,
            // and at k = 1 the body gets +0.1 and the jaw 1.05. Even f = 0 therefore changes the
            // pose.
            body.field_3654 += 0.1F * k - 0.25F * (1.0F - k);
            body.field_3657 += class_3532.method_15374(age * 3.3F) * 0.3F * k;
            neck.field_3654 += 0.15F * k;
            neck.field_3675 += recoil * 0.5F;
            head.field_3675 += recoil;
            jaw.field_3654 += 1.05F * k + 0.3F * (1.0F - k);
            armsSpread(-0.3F * k, 0.6F * k, 0.6F * k);
            braceLegs(k);
            for (int i = 0; i < tail.length; i++) {
                tail[i].field_3654 += 0.12F * k;
                tail[i].field_3675 += class_3532.method_15374(age * 2.6F - i * 0.8F) * 0.05F * k;
            }
        }

        // Tail swing, spread evenly across the segments.
        for (class_630 seg : tail) {
            // Dividing by the segment count means the five segment yaws add up to the full
            // tailSwing.
            seg.field_3675 -= state.tailSwing / tail.length;
        }

        // Leap charge: crouch down on bent legs with the arms tucked forward.
        float lc = smooth(state.leapCharge);
        if (lc > 0.0F) {
            float shake = class_3532.method_15374(age * 2.9F) * 0.2F * lc;
            // At full leap charge the body drops 4 units and each thigh pivot moves 3, with a
            // small shake added to the body only.
            body.field_3656 += 4.0F * lc + shake;
            body.field_3654 += 0.3F * lc;
            for (Leg leg : new Leg[]{rightLeg, leftLeg}) {
                leg.thigh.field_3656 += 3.0F * lc;
                leg.thigh.field_3654 -= 0.8F * lc;
                leg.shin.field_3654 += 1.2F * lc;
                leg.foot.field_3654 -= 0.4F * lc;
            }
            armsSpread(-0.6F * lc, 0.35F * lc, 0.3F * lc);
            for (int i = 0; i < tail.length; i++) {
                tail[i].field_3654 -= 0.08F * lc;
            }
        }

        // Airborne: legs tucked, arms swung wide, jaw open.
        float air = smooth(state.airborne);
        if (air > 0.0F) {
            body.field_3654 += 0.15F * air;
            for (Leg leg : new Leg[]{rightLeg, leftLeg}) {
                leg.thigh.field_3654 -= 0.9F * air;
                leg.shin.field_3654 += 1.3F * air;
                leg.foot.field_3654 -= 0.3F * air;
            }
            armsSpread(0.9F * air, 0.4F * air, 0.5F * air);
            jaw.field_3654 += 0.5F * air;
            for (int i = 0; i < tail.length; i++) {
                tail[i].field_3654 -= 0.06F * air;
            }
        }
        // Runs after every other layer, so the kneel is added on top of whatever pose they
        // produced.
        if (state.bossDeath > 0.0F) {
            bossDeath(state.bossDeath, age);
        }

        // Only the glow instance changes the field_38456 flags; the ordinary pass never sets them
        // in this method.
        if (glowPass) {
            updateGlowVisibility(state);
        }
    }

    /**
     * Boss death: sink to the knees between t = 24 and t = 50, then a fading
     * twitch of the tail and right hand after t = 60.
     */
    private void bossDeath(float t, float age) {
        // For example, t = 37 gives (37 - 24) / 26 = 0.5, which smooth keeps at 0.5, so the kneel
        // is halfway.
        float kneel = smooth(class_3532.method_15363((t - 24.0F) / 26.0F, 0.0F, 1.0F));
        for (Leg leg : new Leg[]{rightLeg, leftLeg}) {
            leg.thigh.field_3654 -= 0.95F * kneel;
            leg.shin.field_3654 += 1.55F * kneel;
            leg.foot.field_3654 -= 0.6F * kneel;
            leg.thigh.field_3656 += 3.5F * kneel;
        }
        body.field_3656 += 6.5F * kneel;
        body.field_3654 += 0.4F * kneel;
        neck.field_3654 += 0.35F * kneel;
        head.field_3654 += 0.2F * kneel;
        jaw.field_3654 += 0.45F * kneel;
        armsSpread(-0.5F * kneel, 0.15F * kneel, -0.2F * kneel);
        for (int i = 0; i < tail.length; i++) {
            tail[i].field_3654 += 0.03F * kneel;
        }
        if (t > 60.0F) {
            // The twitch fades linearly over 30 units after t = 60: t = 75 gives 0.5, and from t =
            // 90 Math.max holds it at 0.
            float twitch = Math.max(0.0F, 1.0F - (t - 60.0F) / 30.0F);
            for (int i = 0; i < tail.length; i++) {
                tail[i].field_3675 += class_3532.method_15374(age * 1.7F - i) * 0.08F * twitch;
            }
            rightArm.hand.field_3654 += class_3532.method_15374(age * 2.3F) * 0.15F * twitch;
        }
    }

    /**
     * Smoothstep ease: 0, 0.5 and 1 map to themselves, and 0.25 maps to 0.15625. Inputs outside
     * [0, 1] are not clamped.
     */
    private static float smooth(float t) {
        return t * t * (3.0F - 2.0F * t);
    }

    /**
     * field_3674 changes with opposite signs on the two arms so they mirror each other; raise and
     * clawOpen subtract from field_3654 on both, and negative arguments reverse each motion.
     */
    private void armsSpread(float raise, float spread, float clawOpen) {
        rightArm.upper.field_3654 -= raise;
        leftArm.upper.field_3654 -= raise;
        rightArm.upper.field_3674 += spread;
        leftArm.upper.field_3674 -= spread;
        rightArm.hand.field_3654 -= clawOpen;
        leftArm.hand.field_3654 -= clawOpen;
    }

    /**
     * Not mirrored: the two thighs turn opposite ways by different amounts, and only the left foot
     * tilts. body.field_3656 also grows by k, on top of any other layer's shift.
     */
    private void braceLegs(float k) {
        rightLeg.thigh.field_3654 -= 0.25F * k;
        rightLeg.shin.field_3654 += 0.15F * k;
        leftLeg.thigh.field_3654 += 0.3F * k;
        leftLeg.shin.field_3654 += 0.2F * k;
        leftLeg.foot.field_3654 -= 0.45F * k;
        body.field_3656 += 1.0F * k;
    }

    /**
     * While the breath winds up or charges, glow lights up from the tail tip
     * toward the spikes; otherwise (breath fire, nova) every glow part is
     * lit. A part is hidden while its level is at or above {@code lit}.
     */
    private void updateGlowVisibility(KaijuRenderState state) {
        // levels is 5 + 6 + 0.5 = 11.5, and windup takes priority over charge. Tail segment i has
        // level 4 - i, so the tip is level 0, and spike i has level 5 + spikeLevels[i]. For
        // example, breathWindup 0.5 gives lit 5.75, so every tail segment and each spike with
        // spikeLevels at most 0 gets false, and the rest get true. With neither windup nor charge
        // active, lit is Float.MAX_VALUE and every flag is false.
        float levels = tail.length + GLOW_SPIKE_LEVELS + 0.5F;
        float lit = state.breathWindup >= 0.0F ? state.breathWindup * levels
                : state.charge > 0.0F ? state.charge * levels
                : Float.MAX_VALUE;
        for (int i = 0; i < tail.length; i++) {
            tail[i].field_38456 = (tail.length - 1 - i) >= lit;
        }
        for (int i = 0; i < spikes.length; i++) {
            spikes[i].field_38456 = (tail.length + spikeLevels[i]) >= lit;
        }
    }

    private static void firstPersonLegs(Leg leg, int side, boolean firstPerson) {
        // In first person only field_37938 and field_37940 of the mesh drop to 0.55, and
        // field_37939 is left as is; setting 1 otherwise undoes the shrink after leaving first
        // person.
        float s = firstPerson ? 0.55F : 1.0F;
        leg.mesh.field_37938 = s;
        leg.mesh.field_37940 = s;
        if (firstPerson) {
            // Splay the legs a bit outward so they don't crowd the
            // first-person view. Animation angles still compose on top.
            leg.thigh.field_3674 += side * 0.14F;
            // The foot turns back by the same 0.14 per side that the thigh adds.
            leg.foot.field_3674 -= side * 0.14F;
        }
    }

    private static void animateLeg(Leg leg, float stride, float lift, float amp) {
        leg.thigh.field_3654 += stride * 0.75F * amp;
        // The shin bends only while lift is negative, and the foot counter-turns by 0.8 of the
        // thigh and shin sum. For example, stride 1, lift -1 and amp 1 give thigh +0.75, shin +0.7
        // and foot -(0.75 + 0.7) * 0.8 = -1.16.
        leg.shin.field_3654 += Math.max(0.0F, -lift) * 0.7F * amp;
        leg.foot.field_3654 -= (stride * 0.75F + Math.max(0.0F, -lift) * 0.7F) * amp * 0.8F;
    }
}
