package com.example.kaiju.client;

import net.minecraft.class_3532;
import net.minecraft.class_5605;
import net.minecraft.class_5606;

/**
 * Small modelling vocabulary for building organic forms out of overlapping cuboids. The
 * {@link #box} primitive is the only place geometry is emitted; it also places each cuboid's UV
 * origin inside the current texture {@link Material}. The higher-level shapes (blobs, tubes,
 * membranes, plates, spikes, claws) are all stacks of such boxes.
 */
final class Sculpt {

    /** A rectangular texture region that cuboids are unwrapped into. */
    record Material(int u, int v, int width, int height) {
    }

    /**
     * Each pair scales the two ring radii. Overlapping boxes of these proportions approximate an
     * elliptical cross-section.
     */
    private static final float[][] ROUND4 = {
            {1.0F, 0.40F}, {0.90F, 0.68F}, {0.68F, 0.90F}, {0.40F, 1.0F}
    };
    /** Inflation applied to every emitted cuboid. */
    static float dilation;
    private static final float[][] ROUND2 = {
            {1.0F, 0.62F}, {0.62F, 1.0F}
    };
    private static final float[][] ROUND1 = {
            {0.88F, 0.88F}
    };
    final class_5606 builder = class_5606.method_32108();

    private Material material;

    /** Seed for the UV offset scatter; advanced by a linear congruential step on every box. */
    private int uvSeed = 17;

    Sculpt mat(Material m) {
        this.material = m;
        return this;
    }

    /** Emits one cuboid. Its UV origin is offset pseudo-randomly (deterministic, seeded by call
     *  order) within the slack left in the current material. A cuboid whose unwrapped faces do not
     *  fit the material is rejected. */
    Sculpt box(float ox, float oy, float oz, float w, float h, float d) {
        // The unwrapped faces need 2*(d+w) by d+h texels, so a 4x2x3 cuboid needs 14 by 5.
        float budgetU = 2 * (d + w);
        float budgetV = d + h;
        // mat must have been called first, because a null material fails here with a
        // NullPointerException.
        if (budgetU > material.width() || budgetV > material.height()) {
            throw new IllegalStateException("cuboid " + w + "x" + h + "x" + d + " does not fit material " + material);
        }
        // Truncating to int keeps offsets on whole texels. A 16-wide material with a budget of 14
        // leaves slack 2, so du is 0, 1 or 2.
        int slackU = (int) (material.width() - budgetU);
        int slackV = (int) (material.height() - budgetV);
        // Java int arithmetic wraps on overflow, so the seed sequence is fixed by call order.
        // Adding or removing any box call shifts the UV offsets of every later box.
        uvSeed = uvSeed * 1103515245 + 12345;
        // The unsigned shift keeps the value non-negative, and taking it modulo slack+1 gives an
        // offset from 0 to slack inclusive. The unwrap therefore stays inside the material.
        int du = slackU > 0 ? (uvSeed >>> 8 & 0xFFFF) % (slackU + 1) : 0;
        int dv = slackV > 0 ? (uvSeed >>> 4 & 0xFFFF) % (slackV + 1) : 0;
        builder.method_32101(material.u() + du, material.v() + dv)
                .method_32098(ox, oy, oz, w, h, d, new class_5605(dilation));
        return this;
    }

    Sculpt boxC(float cx, float cy, float cz, float rx, float ry, float rz) {
        return box(cx - rx, cy - ry, cz - rz, rx * 2, ry * 2, rz * 2);
    }

    private static float[][] pattern(float ra, float rb) {
        float min = Math.min(ra, rb);
        // The smaller radius picks the detail: above 2.2 gives four boxes, above 0.8 gives two,
        // and anything else gives one.
        return min > 2.2F ? ROUND4 : min > 0.8F ? ROUND2 : ROUND1;
    }

    private void ringY(float cx, float yBottom, float cz, float rx, float rz, float h) {
        for (float[] q : pattern(rx, rz)) {
            float w = rx * q[0];
            float d = rz * q[1];
            box(cx - w, yBottom, cz - d, w * 2, h, d * 2);
        }
    }

    private void ringZ(float cx, float cy, float zFront, float rx, float ry, float d) {
        for (float[] q : pattern(rx, ry)) {
            float w = rx * q[0];
            float h = ry * q[1];
            box(cx - w, cy - h, zFront, w * 2, h * 2, d);
        }
    }

    /** A rounded mass centered at (cx,cy,cz): a stack of ring slices along Y whose radii follow an
     *  ellipsoid profile. */
    Sculpt blob(float cx, float cy, float cz, float rx, float ry, float rz, int slices) {
        float sliceH = ry * 2 / slices;
        for (int i = 0; i < slices; i++) {
            // u is the slice midpoint mapped into (-1, 1); with 4 slices it is -0.75, -0.25, 0.25
            // and 0.75.
            float u = (i + 0.5F) / slices * 2 - 1;
            float f = class_3532.method_15355(Math.max(0F, 1 - u * u));
            // The 0.15 floor keeps the end slices from shrinking to nothing.
            ringY(cx, cy - ry + i * sliceH, cz, Math.max(0.15F, rx * f), Math.max(0.15F, rz * f), sliceH);
        }
        return this;
    }

    /** A tube along Y from (cx0,y0,cz0) to (cx1,y1,cz1), its radii interpolated from rx0/rz0 to
     *  rx1/rz1; slices overlap slightly to avoid seams. */
    Sculpt tubeY(float cx0, float y0, float cz0, float cx1, float y1, float cz1,
                 float rx0, float rz0, float rx1, float rz1, int slices) {
        float h = (y1 - y0) / slices;
        for (int i = 0; i < slices; i++) {
            float t = (i + 0.5F) / slices;
            // The extra 5% height overlaps neighbouring slices to hide seams.
            ringY(class_3532.method_16439(t, cx0, cx1), y0 + i * h, class_3532.method_16439(t, cz0, cz1),
                    class_3532.method_16439(t, rx0, rx1), class_3532.method_16439(t, rz0, rz1), Math.abs(h) * 1.05F);
        }
        return this;
    }

    /** A thin slab spanning X from x0 to x1 at height y; {@code span} gives the Z range of each
     *  strip, and strips with no or a negligible range are skipped. */
    Sculpt membrane(float x0, float x1, float y, float thick, int strips, Span span) {
        float w = (x1 - x0) / strips;
        for (int i = 0; i < strips; i++) {
            float[] zr = span.at((i + 0.5F) / strips);
            if (zr == null || zr[1] - zr[0] < 0.05F) {
                continue;
            }
            float ox = x0 + i * w;
            // Math.min lets x1 lie below x0, and the extra 4% width overlaps adjacent strips.
            box(Math.min(ox, ox + w), y - thick / 2, zr[0], Math.abs(w) * 1.04F, thick, zr[1] - zr[0]);
        }
        return this;
    }

    /** As {@link #tubeY}, but along Z. */
    Sculpt tubeZ(float cx0, float cy0, float z0, float cx1, float cy1, float z1,
                 float rx0, float ry0, float rx1, float ry1, int slices) {
        // Slices run from the smaller z while t is measured from z0, so the radii still go from
        // rx0/ry0 at z0 to rx1/ry1 at z1 when z1 < z0.
        float z = Math.min(z0, z1);
        float d = Math.abs(z1 - z0) / slices;
        for (int i = 0; i < slices; i++) {
            float zc = z + (i + 0.5F) * d;
            float t = (zc - z0) / (z1 - z0);
            ringZ(class_3532.method_16439(t, cx0, cx1), class_3532.method_16439(t, cy0, cy1), z + i * d,
                    class_3532.method_16439(t, rx0, rx1), class_3532.method_16439(t, ry0, ry1), d * 1.05F);
        }
        return this;
    }

    private void ringX(float x, float cy, float cz, float ry, float rz, float w) {
        for (float[] q : pattern(ry, rz)) {
            float h = ry * q[0];
            float d = rz * q[1];
            box(x, cy - h, cz - d, w, h * 2, d * 2);
        }
    }

    /** As {@link #tubeY}, but along X. {@code ry} is the vertical half-thickness, {@code rz} the
     *  half-width along Z. */
    Sculpt tubeX(float x0, float cy0, float cz0, float x1, float cy1, float cz1,
                 float ry0, float rz0, float ry1, float rz1, int slices) {
        float x = Math.min(x0, x1);
        float w = Math.abs(x1 - x0) / slices;
        for (int i = 0; i < slices; i++) {
            float xc = x + (i + 0.5F) * w;
            float t = (xc - x0) / (x1 - x0);
            ringX(x + i * w, class_3532.method_16439(t, cy0, cy1), class_3532.method_16439(t, cz0, cz1),
                    class_3532.method_16439(t, ry0, ry1), class_3532.method_16439(t, rz0, rz1), w * 1.05F);
        }
        return this;
    }

    /** An upward plate rising from (x,y,z): a thin sheet plus a thicker central rib, narrowing
     *  towards the top with optional lobes, leaning along Z by {@code lean}. Steps below
     *  {@code baseFrac} of the height use {@code base}, the rest {@code tip}. */
    Sculpt plate(float x, float y, float z, float height, float width, float thick, int lobes, float lean,
                 Material base, Material tip, float baseFrac) {
        // There are at least five steps, otherwise about one per 0.9 units; height 9 gives 10
        // steps of 0.9.
        int steps = Math.max(5, Math.round(height / 0.9F));
        float h = height / steps;
        for (int i = 0; i < steps; i++) {
            float t = (i + 0.5F) / steps;
            float half = plateHalfWidth(t, width, lobes);
            float shift = lean * t * t * height;
            mat(t < baseFrac ? base : tip);
            // Steps advance toward smaller Y, with step i starting at y - (i+1)*h.
            float top = y - (i + 1) * h;
            box(x - thick * 0.3F, top, z - half + shift, thick * 0.6F, h * 1.06F, half * 2);
            // The rib is at least 0.3 wide, narrows as t grows, and is capped at the sheet
            // half-width.
            float rib = Math.min(half, Math.max(0.3F, width * 0.16F * (1 - t)));
            box(x - thick / 2, top, z - rib + shift, thick, h * 1.06F, rib * 2);
        }
        return this;
    }

    /** Half-width of a plate at height fraction {@code t}: a tapering profile widened just below
     *  each lobe peak. */
    private static float plateHalfWidth(float t, float width, int lobes) {
        float half = width / 2 * (float) Math.pow(1 - t, 0.85);
        for (int k = 0; k < lobes; k++) {
            // Peaks are spaced from 0.22 in steps of 0.55/lobes, so two lobes peak at 0.22 and
            // 0.495.
            float peak = 0.22F + k * (0.55F / Math.max(1, lobes));
            float span = 0.2F;
            // Each lobe only affects the window (peak - 0.2, peak], widening quadratically toward
            // the peak and never narrowing the base profile.
            if (t <= peak && t > peak - span) {
                float rise = 1 - (peak - t) / span;
                half = Math.max(half, width / 2 * (1 - peak * 0.6F) * (0.75F + 0.45F * rise * rise));
            }
        }
        return Math.max(0.2F, half);
    }

    /** An upward tapering spike from (x,y,z), bending along Z by {@code bend}; the last
     *  {@code tipPieces} pieces use {@code tip}, the others {@code base}. */
    Sculpt spike(float x, float y, float z, float thick, float depth, float length, float bend, int pieces,
                 Material base, Material tip, int tipPieces) {
        float h = length / pieces;
        for (int i = 0; i < pieces; i++) {
            // t stays below 1, so k never drops under 0.2.
            float t = (float) i / pieces;
            float k = 1 - t * 0.8F;
            // A tipPieces value of pieces or more colours the whole spike with tip, and zero or
            // less uses base throughout.
            mat(i >= pieces - tipPieces ? tip : base);
            float w = Math.max(0.2F, thick * k);
            float d = Math.max(0.25F, depth * k);
            float offset = bend * t * t;
            box(x - w / 2, y - (i + 1) * h, z - d / 2 + offset, w, h * 1.08F, d);
        }
        return this;
    }

    /** A tapering claw reaching towards −Z from (x,y,z), drooping along Y by {@code droop}. */
    Sculpt claw(float x, float y, float z, float thick, float length, float droop, int pieces, Material m) {
        mat(m);
        float d = length / pieces;
        for (int i = 0; i < pieces; i++) {
            float t = (float) i / pieces;
            float k = 1 - t * 0.65F;
            float w = Math.max(0.18F, thick * k);
            // Each piece steps one depth further toward −Z, and droop grows with t squared, so the
            // first piece is not displaced.
            box(x - w / 2, y + droop * t * t - w / 2, z - (i + 1) * d, w, w, d * 1.1F);
        }
        return this;
    }

    /** Z range {@code [from, to]} of a membrane strip at fraction {@code t}, or null for none. */
    interface Span {
        float[] at(float t);
    }
}
