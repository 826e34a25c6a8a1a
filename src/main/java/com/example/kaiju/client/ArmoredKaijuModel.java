/*
 * Builds and animates an armored four-legged creature model. getTexturedModelData assembles the
 * part tree from Sculpt shapes: the body carries the neck, head, jaw, eyes and spikes, while the
 * legs and the tail chain hang directly off the root. The constructor fetches those parts again by
 * the same names, so the names in the two places must stay in step. Each frame, method_2819 first
 * layers gait, idle motion and look-following onto the parts. Then it adds or overwrites values
 * for death, sleep or the current attack.
 */
package com.example.kaiju.client;

import static com.example.kaiju.mob.ArmoredKaijuEntity.BITE;
import static com.example.kaiju.mob.ArmoredKaijuEntity.BITE_TICKS;
import static com.example.kaiju.mob.ArmoredKaijuEntity.CHARGE;
import static com.example.kaiju.mob.ArmoredKaijuEntity.QUAKE;
import static com.example.kaiju.mob.ArmoredKaijuEntity.QUAKE_HIT;
import static com.example.kaiju.mob.ArmoredKaijuEntity.STUNNED;
import static com.example.kaiju.mob.ArmoredKaijuEntity.STUN_TICKS;
import static com.example.kaiju.mob.ArmoredKaijuEntity.SWEEP;
import static com.example.kaiju.mob.ArmoredKaijuEntity.SWEEP_TICKS;
import static com.example.kaiju.mob.ArmoredKaijuEntity.WINDUP;
import static com.example.kaiju.mob.ArmoredKaijuEntity.WINDUP_TICKS;

import net.minecraft.class_3532;
import net.minecraft.class_5603;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * Armored quadruped kaiju: a broad body under a spiked back shell, a horned head with a toothed
 * jaw, four clawed legs and a segmented tail ending in a spiked club. Every attack reads from a
 * distinct joint pose selected by the render state's attack id.
 */
public class ArmoredKaijuModel extends class_583<ArmoredKaijuRenderState> {

    private static final float PI = 3.1415927f;
    // back shell ellipsoid: center height and radii
    private static final float SHELL_Y = -3.2f;
    /**
     * SHELL_Y and these three radii are shared by the shell blob in the torso and by
     * addShellSpikes, so the spikes stay seated on the shell surface. Changing one without the
     * other lifts the spikes off the shell or buries them in it.
     */
    private static final float SHELL_RX = 7.4f;
    private static final float SHELL_RY = 3.2f;
    private static final float SHELL_RZ = 11.8f;

    /**
     * Each joint below is fetched once in the constructor and then mutated in place every frame by
     * method_2819 and its pose helpers.
     */
    private final class_630 body;
    private final class_630 neck;
    private final class_630 head;
    private final class_630 jaw;
    private final class_630 eyes;
    /**
     * Holds tail1 to tail4 in root-to-tip order; each entry is the child of the previous one, so
     * rotating an early segment also carries the later ones.
     */
    private final class_630[] tail = new class_630[4];

    /**
     * Groups one leg's three chained joints; the shin is a child of the thigh and the foot a child
     * of the shin.
     */
    private record Leg(class_630 thigh, class_630 shin, class_630 foot) {}

    /**
     * Indexed in LEG_LAYOUT order: 0 front right, 1 front left, 2 back right, 3 back left. The
     * animation relies on this order, using i < 2 for the front legs and even indices for the
     * right side.
     */
    private final Leg[] legs = new Leg[4];

    public ArmoredKaijuModel(class_630 root) {
        super(root);
        this.body = root.method_32086("body");
        this.neck = body.method_32086("neck");
        this.head = neck.method_32086("head");
        this.jaw = head.method_32086("jaw");
        this.eyes = head.method_32086("eyes");
        // The walk starts at tail1 under the root and descends one child per step. The i + 1 guard
        // stops before asking the fourth segment for a "tail5" child that getTexturedModelData
        // never creates.
        class_630 t = root.method_32086("tail1");
        for (int i = 0; i < tail.length; i++) {
            tail[i] = t;
            if (i + 1 < tail.length) t = t.method_32086("tail" + (i + 2));
        }
        // LEG_LAYOUT is a static field, so it is already initialized here even though it is
        // declared further down the class.
        for (int i = 0; i < 4; i++) {
            class_630 thigh = root.method_32086(LEG_LAYOUT[i][0]);
            class_630 shin = thigh.method_32086("shin");
            legs[i] = new Leg(thigh, shin, shin.method_32086("foot"));
        }
    }

    // ---------- baked layer ----------

    public static class_5607 getTexturedModelData() {
        class_5609 md = new class_5609();
        class_5610 root = md.method_32111();

        // ---------------- torso shell -------------------------------------------------------
        Sculpt torso = new Sculpt()
                .mat(ArmoredKaijuUV.AK_SKIN)
                .blob(0, 0, 0, 6.2f, 4.8f, 11.5f, 10)
                .blob(0, 0.6f, -8f, 6.6f, 4.6f, 4.6f, 6)     // shoulder mass
                .blob(0, 0.2f, 8f, 6.1f, 4.4f, 4.6f, 6)      // hip mass
                .mat(ArmoredKaijuUV.AK_BELLY)
                .blob(0, 3.7f, 0, 5.0f, 1.5f, 9.5f, 3)
                .mat(ArmoredKaijuUV.AK_SHELL)
                .blob(0, SHELL_Y, 0.5f, SHELL_RX, SHELL_RY, SHELL_RZ, 6)   // back shell bulge
                .blob(-6.6f, -0.9f, 0.5f, 1.4f, 1.3f, 11.2f, 4)
                .blob(6.6f, -0.9f, 0.5f, 1.4f, 1.3f, 11.2f, 4);
        // The body pivot sits at height 11. The neck, the head and every shell and frill spike are
        // added under it, so they follow the body's bob and roll.
        class_5610 bodyPart = root.method_32117("body", torso.builder,
                class_5603.method_32090(0, 11f, 0));

        addShellSpikes(bodyPart);

        // ---------------- neck --------------------------------------------------------------
        // Neck pivot at the shoulder; the head pivots at the neck's tip, so the head rides
        // the neck's sway and both turn with the look direction.
        Sculpt neckS = new Sculpt()
                .mat(ArmoredKaijuUV.AK_SKIN)
                .tubeZ(0, 0, 1.5f, 0, 1.0f, -5.5f, 3.9f, 3.6f, 3.1f, 2.9f, 6)
                .mat(ArmoredKaijuUV.AK_SHELL)
                .tubeZ(0, -2.8f, 1.0f, 0, -1.9f, -4.5f, 2.8f, 0.9f, 2.1f, 0.7f, 4)
                .mat(ArmoredKaijuUV.AK_BELLY)
                .tubeZ(0, 2.6f, 0.5f, 0, 2.9f, -4.5f, 2.4f, 0.6f, 1.8f, 0.5f, 4);
        neckS.spike(0, -3.4f, -0.5f, 1.2f, 1.2f, 2.6f, 0.6f, 4, ArmoredKaijuUV.AK_HORN, ArmoredKaijuUV.AK_HORN_TIP, 1);
        neckS.spike(0, -3.0f, -3.2f, 1.0f, 1.0f, 2.0f, 0.5f, 4, ArmoredKaijuUV.AK_HORN, ArmoredKaijuUV.AK_HORN_TIP, 1);
        // The neck pivots near the front of the torso at z -11.2 with a slight initial tilt of
        // 0.12, and the head later pivots at z -5.2 on the neck.
        class_5610 neckPart = bodyPart.method_32117("neck", neckS.builder,
                class_5603.method_32091(0, -0.4f, -11.2f, 0.12f, 0, 0));

        // ---------------- head (toothed muzzle) ---------------------------------------------
        Sculpt headS = new Sculpt()
                .mat(ArmoredKaijuUV.AK_SKIN)
                .blob(0, -0.2f, -2.6f, 3.7f, 2.9f, 3.3f, 6)              // skull
                .tubeZ(0, 0.3f, -4.5f, 0, 0.9f, -9.6f, 2.9f, 2.1f, 2.0f, 1.5f, 6)  // muzzle
                .blob(-2.9f, 0.9f, -4.2f, 1.3f, 1.5f, 2.2f, 3)            // cheek bulges
                .blob(2.9f, 0.9f, -4.2f, 1.3f, 1.5f, 2.2f, 3)
                .mat(ArmoredKaijuUV.AK_SHELL)
                .tubeZ(0, -2.6f, -0.8f, 0, -1.6f, -6.0f, 3.1f, 0.9f, 2.2f, 0.6f, 4)   // brow shield
                .tubeZ(0, -1.1f, -6.0f, 0, -0.6f, -9.4f, 1.6f, 0.6f, 1.0f, 0.4f, 3)
                .mat(ArmoredKaijuUV.AK_MOUTH)
                .box(-1.8f, 1.8f, -9.4f, 3.6f, 0.4f, 5.0f);
        headS.spike(0, -1.0f, -8.0f, 1.4f, 1.6f, 3.4f, 0.9f, 5, ArmoredKaijuUV.AK_HORN, ArmoredKaijuUV.AK_HORN_TIP, 2);    // snout horn
        headS.spike(-2.3f, -2.9f, -4.4f, 0.8f, 0.8f, 1.6f, 0.4f, 3, ArmoredKaijuUV.AK_HORN, ArmoredKaijuUV.AK_HORN_TIP, 1);
        headS.spike(2.3f, -2.9f, -4.4f, 0.8f, 0.8f, 1.6f, 0.4f, 3, ArmoredKaijuUV.AK_HORN, ArmoredKaijuUV.AK_HORN_TIP, 1);
        // teeth along the top lip
        headS.mat(ArmoredKaijuUV.AK_TEETH);
        // z runs -5, -6, -7, -8, -9 and stops before -10, giving five pairs of upper teeth on each
        // side of the mouth plate.
        for (float z = -5.0f; z > -9.2f; z -= 1.0f) {
            headS.box(-1.85f, 2.1f, z, 0.45f, 0.8f, 0.45f);
            headS.box(1.40f, 2.1f, z, 0.45f, 0.8f, 0.45f);
        }
        class_5610 headPart = neckPart.method_32117("head", headS.builder,
                class_5603.method_32091(0, 1.0f, -5.2f, 0.1f, 0, 0));

        // ---------------- horns and cheek tusks on each side --------------------------------
        for (int s : new int[]{-1, 1}) {
            // s is -1 for the right side and 1 for the left. It mirrors the x offset, and -s flips
            // the last rotation value, so both horns and both tusks splay outward symmetrically.
            float side = s;
            Sculpt horn = new Sculpt().spike(0, 0, 0, 1.5f, 1.5f, 7.5f, 2.4f, 7, ArmoredKaijuUV.AK_HORN, ArmoredKaijuUV.AK_HORN_TIP, 2);
            headPart.method_32117(side < 0 ? "right_horn" : "left_horn", horn.builder,
                    class_5603.method_32091(side * 2.2f, -2.2f, -1.0f, -1.25f, 0, -s * 0.35f));
            // A jutting cheek spike (tusk).
            Sculpt cheek = new Sculpt().spike(0, 0, 0, 0.9f, 0.9f, 2.4f, 0.5f, 4, ArmoredKaijuUV.AK_HORN, ArmoredKaijuUV.AK_HORN_TIP, 1);
            headPart.method_32117(side < 0 ? "right_cheek" : "left_cheek", cheek.builder,
                    class_5603.method_32091(side * 3.6f, 0.4f, -3f, -0.40f, 0, -s * 1.35f));
        }

        // ---------------- eyes --------------------------------------------------------------
        headPart.method_32117("eyes",
                new Sculpt().mat(ArmoredKaijuUV.AK_EYE)
                        .box(-3.3f, -1.4f, -5.6f, 0.6f, 0.7f, 1.3f)
                        .box(2.7f, -1.4f, -5.6f, 0.6f, 0.7f, 1.3f).builder,
                class_5603.field_27701);

        // ---------------- jaw ---------------------------------------------------------------
        Sculpt jawS = new Sculpt()
                .mat(ArmoredKaijuUV.AK_SKIN)
                .tubeZ(0, 0.8f, 0.5f, 0, 0.6f, -5.0f, 2.5f, 1.0f, 1.7f, 0.7f, 5)
                .mat(ArmoredKaijuUV.AK_BELLY)
                .tubeZ(0, 1.6f, 0.2f, 0, 1.3f, -4.4f, 1.9f, 0.4f, 1.3f, 0.3f, 4)
                .mat(ArmoredKaijuUV.AK_MOUTH)
                .box(-1.4f, -0.2f, -4.8f, 2.8f, 0.4f, 4.6f);
        jawS.mat(ArmoredKaijuUV.AK_TEETH);
        // z runs -0.8, -1.8, -2.8, -3.8; the next value, -4.8, fails the test, so there are four
        // pairs of lower teeth.
        for (float z = -0.8f; z > -4.6f; z -= 1.0f) {
            jawS.box(-1.55f, -0.85f, z, 0.4f, 0.75f, 0.4f);
            jawS.box(1.15f, -0.85f, z, 0.4f, 0.75f, 0.4f);
        }
        // The jaw pivot sits at (0, 1.6, -4.4) inside the head, so opening it swings the lower
        // mouth about that point.
        headPart.method_32117("jaw", jawS.builder, class_5603.method_32090(0, 1.6f, -4.4f));

        // ---------------- four clawed legs --------------------------------------------------
        addLegs(root);

        // ---------------- tail: tapering segments ending in a spiked club -------------------
        addTail(root);

        // The texture size passed here must match the sheet that the ArmoredKaijuUV material
        // regions were laid out on.
        return class_5607.method_32110(md, ArmoredKaijuUV.TEXTURE_WIDTH, ArmoredKaijuUV.TEXTURE_HEIGHT);
    }

    // ---------- sculpting helpers ----------

    /// Rows of swept spikes over the back shell, following its curvature, plus a frill of
    /// larger spikes at the front edge of the shell.
    private static void addShellSpikes(class_5610 bodyPart) {
        // Seven rows along the shell's length times five fan angles per row give 35 spikes, named
        // shell_spike0 to shell_spike34.
        float[] zs = {-8.8f, -5.8f, -2.8f, 0.2f, 3.2f, 6.2f, 9.2f};
        float[] angs = {0f, 0.62f, -0.62f, 1.15f, -1.15f};
        int sn = 0;
        // Rows of swept spikes rising from the back shell; alternate rows are fanned out a little.
        for (int i = 0; i < zs.length; i++) {
            float z = zs[i];
            // Scales each row by its distance from the shell's length center at z 0.5. For z 0.2
            // the inner term is 1 - 0.09/139.24 ≈ 0.999; for z -8.8 it is 1 - 86.49/139.24 ≈
            // 0.379. The 0.15 floor keeps the argument positive near the ends.
            float shellRise = class_3532.method_15355(Math.max(0.15f, 1f - ((z - 0.5f) * (z - 0.5f)) / (SHELL_RZ * SHELL_RZ)));
            for (int a = 0; a < angs.length; a++) {
                // On odd rows, each side spike leans a further 0.3 away from the centerline, while
                // the center spike (a == 0) is unchanged. For example, row 1 turns ±0.62 into
                // ±0.92.
                float bend = angs[a] + (i % 2 == 0 ? 0f : 0.3f) * (a == 0 ? 0f : Math.signum(angs[a]));
                float x = class_3532.method_15374(bend) * SHELL_RX * 0.92f;
                float y = SHELL_Y - class_3532.method_15362(bend) * SHELL_RY * shellRise + 0.4f;
                // The center spike is tallest (4.6), the inner pair is 3.8 and the outer pair 2.8.
                // Each height is then reduced by up to 35% as shellRise drops toward the shell's
                // ends.
                float h = (a == 0 ? 4.6f : (a <= 2 ? 3.8f : 2.8f)) * (0.65f + 0.35f * shellRise);
                float r = a == 0 ? 1.7f : 1.4f;
                Sculpt sp = new Sculpt().spike(0, 0.6f, 0, r, r, h + 0.6f, h * 0.35f, 5,
                        ArmoredKaijuUV.AK_HORN, ArmoredKaijuUV.AK_HORN_TIP, 2);
                // sn increases across both loops, so every spike name is unique; reusing a name
                // would give two children the same key.
                bodyPart.method_32117("shell_spike" + (sn++), sp.builder,
                        class_5603.method_32091(x, y, z, -0.35f, 0, bend));
            }
        }
        // A fan/frill over the shoulders for silhouette.
        for (int i = -2; i <= 2; i++) {
            // i from -2 to 2 gives fan angles -1, -0.5, 0, 0.5, 1 for five frill spikes at the
            // shell's front edge, z -10.6.
            float bend = i * 0.5f;
            float x = class_3532.method_15374(bend) * SHELL_RX * 0.95f;
            float y = SHELL_Y - class_3532.method_15362(bend) * SHELL_RY * 0.55f + 0.6f;
            Sculpt sp = new Sculpt().spike(0, 0.6f, 0, 1.8f, 1.8f, 5.4f, -1.6f, 6,
                    ArmoredKaijuUV.AK_HORN, ArmoredKaijuUV.AK_HORN_TIP, 2);
            bodyPart.method_32117("frill_spike" + (i + 2), sp.builder,
                    class_5603.method_32091(x, y, -10.6f, 0.55f, 0, bend * 1.1f));
        }
    }

    /// Leg part names and whether each leg is a front or a back leg.
    private static final String[][] LEG_LAYOUT = {
            {"front_right_leg", "front"}, {"front_left_leg", "front"},
            {"back_right_leg", "back"}, {"back_left_leg", "back"},
    };

    private static void addLegs(class_5610 root) {
        for (String[] l : LEG_LAYOUT) {
            // -1 places a leg at x -5.4 (right side) and 1 at x +5.4, and it mirrors the small x
            // offsets of the thigh shapes.
            int mirror = l[0].contains("right") ? -1 : 1;
            boolean front = l[1].equals("front");
            class_5610 leg = root.method_32117(l[0],
                    new Sculpt().mat(ArmoredKaijuUV.AK_SKIN)
                            .blob(mirror * 0.4f, 1f, 0f, 2.8f, 2.8f, 3.0f, 5)
                            .tubeY(0, 0, 0, mirror * 0.5f, 5.6f, (front ? -0.3f : 0.4f), 2.5f, 2.6f, 2.0f, 2.1f, 5)
                            .mat(ArmoredKaijuUV.AK_SHELL)
                            .blob(mirror * 1.2f, 0.6f, 0f, 1.6f, 1.6f, 2.2f, 3)
                            .builder,
                    class_5603.method_32090(mirror * 5.4f, 12.4f, front ? -7.6f : 7.6f));
            // The shin pivot repeats the thigh tube's end point (mirror * 0.5, 5.6, -0.3 or 0.4),
            // so the knee sits at the bottom of the thigh; the foot pivot at y 4.4 likewise
            // matches the shin tube's length.
            class_5610 shin = leg.method_32117("shin",
                    new Sculpt().mat(ArmoredKaijuUV.AK_SKIN)
                            .tubeY(0, 0, 0, 0, 4.4f, 0, 2.0f, 2.1f, 1.8f, 1.9f, 4)
                            .mat(ArmoredKaijuUV.AK_SHELL)
                            .tubeY(0, 0.4f, -1.5f, 0, 3.8f, -1.4f, 1.3f, 0.5f, 1.1f, 0.4f, 3)
                            .builder,
                    class_5603.method_32090(mirror * 0.5f, 5.6f, front ? -0.3f : 0.4f));
            // foot pad with three curved claws
            Sculpt foot = new Sculpt()
                    .mat(ArmoredKaijuUV.AK_SKIN)
                    .blob(0, 0.9f, -0.7f, 2.4f, 1.0f, 2.7f, 3);
            // Three claws at x -1.4, 0 and 1.4 spread across the front of the foot pad.
            for (int c = -1; c <= 1; c++) {
                foot.claw(c * 1.4f, 1.3f, -3.0f, 0.75f, 1.8f, 0.6f, 3, ArmoredKaijuUV.AK_CLAW);
            }
            shin.method_32117("foot", foot.builder, class_5603.method_32090(0, 4.4f, 0));
        }
    }

    private static void addTail(class_5610 root) {
        // Each row describes one segment: g[0] is its length along z, and g[1] to g[4] feed the
        // tube's four size values. Each row's end values equal the next row's start values, so the
        // segments taper continuously.
        float[][] segs = {{7, 4.0f, 3.8f, 3.3f, 3.1f}, {7, 3.3f, 3.1f, 2.6f, 2.4f},
                {6.5f, 2.6f, 2.4f, 1.9f, 1.8f}, {6, 1.9f, 1.8f, 1.4f, 1.3f}};
        class_5610 parent = root;
        for (int i = 0; i < segs.length; i++) {
            float[] g = segs[i];
            Sculpt s = new Sculpt()
                    .mat(ArmoredKaijuUV.AK_SKIN)
                    .tubeZ(0, 0, -0.5f, 0, 0, g[0], g[1], g[2], g[3], g[4], 5)
                    .mat(ArmoredKaijuUV.AK_SHELL)
                    .tubeZ(0, -g[2] * 0.45f, 0.2f, 0, -g[4] * 0.45f, g[0] - 0.4f, g[1] * 1.05f, g[2] * 0.62f,
                            g[3] * 1.05f, g[4] * 0.62f, 4)
                    .mat(ArmoredKaijuUV.AK_BELLY)
                    .tubeZ(0, g[2] * 0.75f, 0, 0, g[4] * 0.75f, g[0], g[1] * 0.6f, g[2] * 0.3f, g[3] * 0.6f, g[4] * 0.3f, 3);
            // Two dorsal spines per segment, placed on the upper surface and sized to the local radius.
            for (int k = 0; k < 2; k++) {
                // Two spines per segment, at 30% and 75% of its length. Each is raised by 0.85 of
                // the local value derived from g[2] and g[4], and its height never drops below
                // 1.2.
                float z = g[0] * (0.3f + k * 0.45f);
                float radius = class_3532.method_16439(z / g[0], g[2], g[4]);
                float h = Math.max(1.2f, radius * 0.9f);
                s.spike(0, -radius * 0.85f, z, 1.0f, 1.0f, h, h * 0.4f, 4, ArmoredKaijuUV.AK_HORN, ArmoredKaijuUV.AK_HORN_TIP, 1);
            }
            class_5610 part;
            // Only tail1 attaches to the root, at the rump (y 9.6, z 11.0), not to the body.
            // Because of this, the sleep and death poses must sink tail[0] themselves.
            if (i == 0) {
                // joint over the rump, angled up off the hip
                part = parent.method_32117("tail" + (i + 1), s.builder,
                        class_5603.method_32091(0, 9.6f, 11.0f, -0.3f, 0, 0));
            } else {
                float[] prev = segs[i - 1];
                // Each later segment pivots at prev[0] - 0.5 on its parent. Since every tube
                // starts at z -0.5, the segments meet without a gap; for example, tail2 sits at z
                // 6.5 on tail1, which is 7 long.
                part = parent.method_32117("tail" + (i + 1), s.builder,
                        class_5603.method_32091(0, 0.2f, prev[0] - 0.5f, 0.1f, 0, 0));
            }
            // parent ends as tail4, which the club is then attached to.
            parent = part;
        }
        // ---------------- club: a spiked mace at the tail tip -------------------------------
        class_5610 club = parent.method_32117("club",
                new Sculpt().mat(ArmoredKaijuUV.AK_SHELL).blob(0, 0, 2.6f, 2.9f, 2.6f, 3.0f, 5).builder,
                class_5603.method_32090(0, 0, 5.4f));
        // roll around the club and forward offset of each spike
        float[][] spk = {{0, 0}, {1.2f, 0.4f}, {-1.2f, 0.4f}, {2.3f, 0}, {-2.3f, 0}, {PI, 0.2f}};
        // Each spike is placed by its roll angle around the club at a distance of about 2 to 2.2,
        // shifted back along z by twice its forward offset. The same angle is reused as the
        // spike's last rotation value, so it points out from the club.
        for (int i = 0; i < spk.length; i++) {
            float a = spk[i][0];
            Sculpt sp = new Sculpt().spike(0, 0, 0, 1.3f, 1.3f, 2.8f, 0.5f, 4,
                    ArmoredKaijuUV.AK_HORN, ArmoredKaijuUV.AK_HORN_TIP, 2);
            club.method_32117("club_spike" + i, sp.builder,
                    class_5603.method_32091(class_3532.method_15374(a) * 2.2f, -class_3532.method_15362(a) * 2.0f, 2.4f + spk[i][1] * 2.0f, -0.2f, 0, a));
        }
        // tip spike pointing backwards
        club.method_32117("club_tip",
                new Sculpt().spike(0, 0, 0, 1.2f, 1.2f, 2.4f, 0f, 3, ArmoredKaijuUV.AK_HORN, ArmoredKaijuUV.AK_HORN_TIP, 1).builder,
                class_5603.method_32091(0, 0, 5.2f, PI / 2, 0, 0));
    }

    // ---------- animation ----------

    @Override
    public void method_2819(ArmoredKaijuRenderState st) {
        // All code below builds on whatever super leaves in the parts. Lines using += stack onto
        // it, and lines using = discard any earlier value for that field.
        super.method_2819(st);
        float time = st.field_53328;
        // Clamping limits stride, bob and tail swing to their full size at high speeds, so the
        // gait cannot overshoot.
        float amp = Math.min(st.field_53451, 1f);
        float atk = st.attackTicks;
        int a = st.attack;

        // ---- locomotion: contralateral trot ----
        float cycle = st.field_53450 * (a == CHARGE ? 0.9f : 0.55f);
        float strideAmp = (a == CHARGE ? 0.95f : 0.6f);
        for (int i = 0; i < 4; i++) {
            // Legs 0 and 3 (front right, back left) share phase 0, and legs 1 and 2 are offset by
            // PI, so diagonal pairs move together.
            boolean group = (i == 0 || i == 3); // FR + BL swing together
            float phase = cycle + (group ? 0f : PI);
            Leg leg = legs[i];
            leg.thigh.field_3654 += class_3532.method_15362(phase) * strideAmp * amp;
            leg.shin.field_3654 += Math.max(0, class_3532.method_15374(phase)) * 0.6f * amp;
            // The foot takes back 85% of the combined thigh and shin swing, which keeps the foot
            // closer to level through the stride.
            leg.foot.field_3654 -= (class_3532.method_15362(phase) * strideAmp + Math.max(0, class_3532.method_15374(phase)) * 0.6f) * amp * 0.85f;
        }
        // body: little roll + bob
        body.field_3656 += Math.abs(class_3532.method_15374(cycle)) * 0.6f * amp;
        body.field_3674 = class_3532.method_15374(cycle) * 0.035f * amp;
        // neck: gentle sway with stride
        neck.field_3654 += class_3532.method_15374(cycle * 2) * 0.03f * amp;

        // ---- idle ambience ----
        float idleT = class_3532.method_15374(time * 0.07f);
        body.field_3656 += idleT * 0.15f;
        for (int i = 0; i < tail.length; i++) {
            // Each segment lags the previous one by 0.6 in phase, and its amplitude grows by
            // segment: 0.05, 0.075, 0.1, 0.125, so the wave travels and widens toward the club.
            tail[i].field_3675 = class_3532.method_15374(time * 0.05f - i * 0.6f) * (0.05f + i * 0.025f) + class_3532.method_15374(cycle * 0.5f) * 0.1f * amp;
        }
        // idleT lies between -1 and 1 here, so the resting jaw value moves between 0.04 and 0.08.
        jaw.field_3654 = 0.04f + (idleT + 1f) * 0.02f;
        // follow the look direction
        neck.field_3675 = st.field_53447 * (PI / 180f) * 0.45f;
        head.field_3675 = st.field_53447 * (PI / 180f) * 0.35f;
        head.field_3654 += st.field_53448 * (PI / 180f) * 0.5f;

        // ---- attack overrides ----
        if (st.field_53449 > 0f) {
            death(st.field_53449);
            return;
        }
        eyes.field_3665 = !st.sleeping;
        if (st.sleeping) {
            sleep(idleT);
            return;
        }
        switch (a) {
            case BITE -> {
                // jaw gapes while the head rears, then snaps shut as the neck lunges
                float k = atk / BITE_TICKS;
                float gape = k < 0.5f ? (k / 0.5f) : Math.max(0f, 1f - (k - 0.5f) * 6f);
                jaw.field_3654 += gape * 0.9f;
                neck.field_3654 += k < 0.5f ? -0.25f * (k / 0.5f) : 0.35f * (1f - (k - 0.5f) / 0.5f);
                head.field_3654 += k < 0.5f ? -0.2f * (k / 0.5f) : 0.2f;
                body.field_3654 += k < 0.5f ? 0f : 0.05f;
            }
            case WINDUP -> {
                // The pose reaches full strength over the first 8 ticks. The body shake then keeps
                // growing with atk / WINDUP_TICKS, so the tremor is strongest just before the
                // charge.
                float k = smooth(Math.min(1f, atk / 8f));
                neck.field_3654 += 0.45f * k;
                head.field_3654 += 0.25f * k;
                body.field_3654 += 0.06f * k;
                body.field_3657 += class_3532.method_15374(time * 2.5f) * 0.25f * k * (atk / WINDUP_TICKS);
                // Only legs[0], the front right leg, paws the ground, with a swing driven by atk.
                legs[0].thigh.field_3654 += (-0.7f + class_3532.method_15374(atk * 0.8f) * 0.6f) * k;
                legs[0].shin.field_3654 += 0.5f * k;
                for (class_630 seg : tail) seg.field_3654 -= 0.06f * k;
                jaw.field_3654 += 0.2f * k;
            }
            case CHARGE -> {
                // pure charge posture: horn down, body low
                neck.field_3654 += 0.5f;
                head.field_3654 += 0.3f;
                body.field_3654 += 0.08f;
                jaw.field_3654 += 0.25f;
                for (class_630 seg : tail) {
                    seg.field_3654 -= 0.05f;
                    // Multiplying keeps 30% of the idle and gait tail swing that was set above, so
                    // the tail stays nearly rigid while charging.
                    seg.field_3675 *= 0.3f;
                }
            }
            case STUNNED -> {
                // The pose eases in over 6 ticks and fades out linearly over the last 10 ticks of
                // STUN_TICKS. For example, 5 ticks before the end the multiplier is 0.5.
                float k = smooth(Math.min(1f, atk / 6f)) * (atk > STUN_TICKS - 10 ? (STUN_TICKS - atk) / 10f : 1f);
                neck.field_3654 += 0.55f * k;
                neck.field_3675 += class_3532.method_15374(time * 0.25f) * 0.35f * k;
                head.field_3674 = class_3532.method_15374(time * 0.25f + 1f) * 0.2f * k;
                jaw.field_3654 += 0.4f * k;
                body.field_3656 += 2f * k;
                for (int i = 0; i < 4; i++) {
                    // Even indices are the right legs (mir -1). The thighs splay outward while the
                    // feet turn back by the same amount.
                    int mir = (i % 2 == 0) ? -1 : 1;
                    legs[i].thigh.field_3674 += mir * 0.3f * k;
                    legs[i].thigh.field_3656 += 2f * k;
                    legs[i].foot.field_3674 -= mir * 0.3f * k;
                }
            }
            case SWEEP -> {
                // The argument runs from 0 to PI over SWEEP_TICKS, and it is held at PI once atk
                // exceeds SWEEP_TICKS.
                float k = class_3532.method_15374(Math.min(1f, atk / SWEEP_TICKS) * PI);
                body.field_3675 += 0.2f * k;
                neck.field_3675 += 0.3f * k;
                // The tail coefficients grow outward: 0.18, 0.26, 0.34, 0.42, so the tip sweeps
                // furthest.
                for (int i = 0; i < tail.length; i++) tail[i].field_3675 -= (0.18f + i * 0.08f) * k;
            }
            case QUAKE -> {
                // rear up, then crash down hard
                quake(atk);
            }
            default -> {}
        }
    }

    /**
     * Rears up onto the hind legs with the front legs lifted, then slams down around tick 20;
     * afterwards the neck dips briefly.
     */
    private void quake(float atk) {
        float impact = QUAKE_HIT;
        // k rises smoothly from 0 to 1 until two ticks before QUAKE_HIT, then falls linearly to 0
        // over the next 3 ticks. The slam lands around impact + 1, and at 1.5 ticks past the peak
        // k is 0.5.
        float k = atk < impact - 2 ? smooth(atk / (impact - 2f)) : Math.max(0, 1f - (atk - (impact - 2)) / 3f);
        // Whole-body rear: pitch the front up and lift the body.
        body.field_3654 += -0.55f * k;
        // The lift grows with the same k as the rear, so the body drops back down as k falls after
        // the peak.
        body.field_3656 -= 8f * class_3532.method_15374(0.55f * k);
        // Let the front legs rise into the air as the body rears.
        for (int i = 0; i < 2; i++) {
            legs[i].thigh.field_3656 -= 9f * k;
            legs[i].thigh.field_3655 += 0.6f * k;
            legs[i].thigh.field_3654 -= 0.9f * k;
            legs[i].shin.field_3654 += 0.6f * k;
        }
        // Rear legs brace under the raised body, heels flexed.
        for (int i = 2; i < 4; i++) {
            legs[i].thigh.field_3654 += 0.35f * k;
            legs[i].shin.field_3654 += 0.2f * k;
            legs[i].foot.field_3654 -= 0.55f * k;
        }
        neck.field_3654 -= 0.2f * k;       // neck pulls back
        jaw.field_3654 += 0.6f * k;
        for (class_630 seg : tail) seg.field_3654 += 0.06f * k;

        // Post-impact: the neck dips and eases back.
        if (atk > impact) {
            // The extra neck dip starts at 0.3 at the impact tick and reaches 0 ten ticks later.
            float p = Math.max(0, 1f - (atk - impact) / 10f);
            neck.field_3654 += 0.3f * p;
        }
    }

    /**
     * Lying down: body, legs and tail base sink, the legs tuck in, the head rests turned to
     * one side and the tail settles into a resting curve, with a slow breathing rise.
     */
    private void sleep(float idleT) {
        // Adds the breathing term onto the idle body motion that was already applied, so the body
        // settles about 5.2 lower and rises and falls slightly.
        body.field_3656 += 5.2f + idleT * 0.25f;          // settled lower, breathing gently
        for (int i = 0; i < 4; i++) {
            int mir = (i % 2 == 0) ? -1 : 1;
            boolean front = i < 2;
            // The legs hang off the root, not the body, so they get their own drop of 4.4 rather
            // than following the body's 5.2.
            legs[i].thigh.field_3656 += 4.4f;
            legs[i].thigh.field_3654 += front ? -1.2f : 1.15f;
            legs[i].thigh.field_3674 += mir * 0.35f;
            legs[i].shin.field_3654 += front ? 0.9f : -0.6f;
            legs[i].foot.field_3654 += front ? 0.3f : -0.55f;
        }
        neck.field_3654 += 0.32f;
        // These assignments replace the look-following and idle jaw values set earlier, so a
        // sleeping head ignores the look direction and the mouth stays shut.
        head.field_3654 = 0.18f;           // chin lowered
        neck.field_3675 = 0.25f;
        head.field_3675 = 0.15f;
        jaw.field_3654 = 0f;
        // tail1 is a child of the root, so it must sink by the same amount as the body or it would
        // float above the lowered rump.
        tail[0].field_3656 += 5.2f + idleT * 0.25f;        // tail base sinks with the body
        for (int i = 0; i < tail.length; i++) {
            tail[i].field_3675 = 0.1f + i * 0.06f;
            tail[i].field_3654 += SLEEP_TAIL_PITCH[i];
        }
    }

    /** DYING: a last roar, then sink down with the legs splayed, a brief twitch, still. */
    private void death(float ticks) {
        // k (the roar) rises over the first 6 ticks and fades over the next 6. fall stays 0 until
        // tick 6 and reaches 1 at tick 18. For example, at tick 12 k = 0 and fall = 0.5.
        float k = ticks < 6 ? smooth(ticks / 6f) : Math.max(0, 1f - (ticks - 6) / 6f);
        float fall = smooth((ticks - 6) / 12f);
        neck.field_3654 += -0.5f * k + 0.5f * fall;   // head rears back, then slumps down
        head.field_3654 += -0.25f * k + 0.2f * fall;
        jaw.field_3654 += 0.8f * k + 0.35f * fall;    // jaw gapes, then goes slack
        head.field_3674 = 0.25f * fall;
        body.field_3674 += 0.08f * fall;              // slight lean
        body.field_3656 += 5.6f * fall;
        // leg system
        float twitch = (ticks > 18 && ticks < 42) ? class_3532.method_15374(ticks * 2.1f) * 0.08f * (1f - (ticks - 18) / 24f) : 0;
        for (int i = 0; i < 4; i++) {
            int mir = (i % 2 == 0) ? -1 : 1;
            boolean front = i < 2;
            legs[i].thigh.field_3656 += 4.4f * fall;
            legs[i].thigh.field_3654 += (front ? -0.35f : 0.35f) * fall;
            // Only legs 1 and 2 (front left and back right) get the twitch; all four splay outward
            // by 1.05 as fall reaches 1.
            legs[i].thigh.field_3674 += mir * 1.05f * fall + (i == 1 || i == 2 ? twitch : 0);   // legs splay; two of them twitch
            legs[i].shin.field_3674 += -0.45f * fall * mir;
            legs[i].foot.field_3674 += -0.5f * fall * mir;
        }
        // tail sinks and settles into its resting curve
        tail[0].field_3656 += 5.6f * fall;
        for (int i = 0; i < tail.length; i++) {
            tail[i].field_3654 += SLEEP_TAIL_PITCH[i] * fall;
            // The last segment receives three times the leg twitch, and all of this is scaled by
            // fall, so it does nothing before tick 6.
            tail[i].field_3675 += (0.04f * i + (i == tail.length - 1 ? twitch * 3f : 0)) * fall;
        }
        eyes.field_3665 = ticks < 22; // eyes die last
    }

    /// Per-segment tail pitch of the resting pose.
    private static final float[] SLEEP_TAIL_PITCH = {-0.3f, 0.15f, 0.25f, -0.05f};

    /**
     * Clamps t to the 0 to 1 range, then eases it so the slope is 0 at both ends. For example, t =
     * 0.25 gives 0.15625 and t = 0.5 gives 0.5.
     */
    private static float smooth(float t) {
        t = class_3532.method_15363(t, 0f, 1f);
        return t * t * (3f - 2f * t);
    }

}
