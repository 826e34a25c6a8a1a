package com.example.kaiju.city;

import com.example.kaiju.KaijuMod;

import java.util.Random;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2794;
import net.minecraft.class_2902;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3532;
import net.minecraft.class_3541;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5820;
import net.minecraft.class_6625;

/**
 * A wavy, noise-jittered band of terrain just outside the city block, blending the block's flat pads into
 * the natural landscape with no hard edge. Within a reach past the city it re-slopes the natural surface
 * toward the pad level (with noise mounds/hollows for irregularity), clearing whatever stands above the new
 * surface where the land is cut down. The reach is wobbled by low-frequency "spokes" so the city's edge
 * reads as a ragged coastline instead of a clean square ring, and the wave phases are seeded so every city
 * gets a different-looking edge.
 *
 * Four instances (an N/S/E/W strip) cover the edge around the city block. Every write is clipped
 * horizontally to the piece box.
 */
public class CityEdgePiece extends class_3443 {
    /**
     * The blend reach is clamped to [MARGIN, MAX_WIDTH] before the wave is added.
     */
    private static final int MARGIN = 16;
    private static final int MAX_WIDTH = 64;
    /** Amplitude of the coastline "spokes": how far the blend reach wobbles around the ring. */
    private static final int WAVE = 10;

    /**
     * x0..x1, z0..z1 are the inclusive city bounds; groundY is the pad level that the blend starts
     * from.
     */
    private final int groundY, x0, z0, x1, z1;
    /** Seeded phases of the two wave components, so each city gets slightly different spokes. */
    private final float phase1, phase2;
    /** The piece seed, used to seed the noise sampler lazily on first use. */
    private final long seed;
    /**
     * Not stored in NBT; it is rebuilt from the saved seed, so loaded pieces produce the same
     * relief.
     */
    private class_3541 noise;

    public CityEdgePiece(class_3341 box, int groundY, int x0, int z0, int x1, int z1, long seed) {
        super(KaijuMod.CITY_EDGE_PIECE, 0, box);
        this.groundY = groundY;
        this.x0 = x0;
        this.z0 = z0;
        this.x1 = x1;
        this.z1 = z1;
        this.seed = seed;
        // The same seed always yields the same two phases; after a reload they come from NBT
        // instead.
        Random rng = new Random(seed);
        this.phase1 = rng.nextFloat() * (float) (Math.PI * 2.0);
        this.phase2 = rng.nextFloat() * (float) (Math.PI * 2.0);
    }

    /**
     * Missing keys fall back to ground 64 and zero bounds, phases and seed.
     */
    public CityEdgePiece(class_2487 nbt) {
        super(KaijuMod.CITY_EDGE_PIECE, nbt);
        this.groundY = nbt.method_68083("Ground", 64);
        this.x0 = nbt.method_68083("X0", 0);
        this.z0 = nbt.method_68083("Z0", 0);
        this.x1 = nbt.method_68083("X1", 0);
        this.z1 = nbt.method_68083("Z1", 0);
        this.phase1 = nbt.method_66563("P1", 0.0F);
        this.phase2 = nbt.method_66563("P2", 0.0F);
        this.seed = nbt.method_68080("Seed", 0L);
    }

    @Override
    protected void method_14943(class_6625 context, class_2487 nbt) {
        nbt.method_10569("Ground", this.groundY);
        nbt.method_10569("X0", this.x0);
        nbt.method_10569("Z0", this.z0);
        nbt.method_10569("X1", this.x1);
        nbt.method_10569("Z1", this.z1);
        nbt.method_10548("P1", this.phase1);
        nbt.method_10548("P2", this.phase2);
        nbt.method_10544("Seed", this.seed);
    }

    /** The four edge strips (N, S, E, W) for a city whose blocks span [x0..x1] x [z0..z1]. */
    public static CityEdgePiece[] around(int groundY, int x0, int z0, int x1, int z1, long seed) {
        // m = 74 is the widest possible reach, MAX_WIDTH plus the largest wave (0.6 + 0.4 of
        // WAVE).
        int m = MAX_WIDTH + WAVE;
        int inner = 1;
        int yLo = groundY - 64;
        int yHi = groundY + 120;
        // N and S span the full width including corners; W and E cover only z0..z1, so no column
        // lies in two strips. All start one block outside the city.
        return new CityEdgePiece[] {
                new CityEdgePiece(new class_3341(x0 - m, yLo, z0 - m, x1 + m, yHi, z0 - inner), groundY, x0, z0, x1, z1, seed), // N
                new CityEdgePiece(new class_3341(x0 - m, yLo, z1 + inner, x1 + m, yHi, z1 + m), groundY, x0, z0, x1, z1, seed), // S
                new CityEdgePiece(new class_3341(x0 - m, yLo, z0, x0 - inner, yHi, z1), groundY, x0, z0, x1, z1, seed), // W
                new CityEdgePiece(new class_3341(x1 + inner, yLo, z0, x1 + m, yHi, z1), groundY, x0, z0, x1, z1, seed)  // E
        };
    }

    @Override
    public void method_14931(class_5281 world, class_5138 structureAccessor,
                             class_2794 chunkGenerator, class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot) {
        class_2338.class_2339 pos = new class_2338.class_2339();
        // Float centre, so a span with an even number of blocks has a half-block centre.
        float cx = (this.x0 + this.x1) / 2.0F;
        float cz = (this.z0 + this.z1) / 2.0F;
        // Only columns inside both the chunk and this strip are written.
        int minX = Math.max(chunkBox.method_35415(), this.field_15315.method_35415());
        int maxX = Math.min(chunkBox.method_35418(), this.field_15315.method_35418());
        int minZ = Math.max(chunkBox.method_35417(), this.field_15315.method_35417());
        int maxZ = Math.min(chunkBox.method_35420(), this.field_15315.method_35420());

        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                // Distance to the city rectangle, 0 inside it. Example: x = x1 + 3 with z inside
                // gives dist 3.
                int dx = Math.max(0, Math.max(this.x0 - x, x - this.x1));
                int dz = Math.max(0, Math.max(this.z0 - z, z - this.z1));
                double dist = Math.sqrt((double) dx * dx + (double) dz * dz);
                // Angle around the city from this column (so the wave follows the building block).
                double angle = Math.atan2(z - cz, x - cx);
                // Low-frequency "spokes": wobble the blend reach so the coastline isn't a clean square.
                double wave = WAVE * 0.6 * Math.sin(3.0 * angle + this.phase1)
                        + WAVE * 0.4 * Math.sin(7.0 * angle + this.phase2);
                // The wave lies within ±WAVE, so nothing beyond 74 blocks is ever examined.
                if (dist <= 0.0 || dist >= MAX_WIDTH + wave) {
                    continue; // never touch inside the city block; past the wavy reach the landscape is untouched
                }
                int top = world.method_8624(class_2902.class_2903.field_13195, x, z) - 1;
                // How far the land needs to climb/drop decides how wide the blend is.
                double reach = class_3532.method_15350(MARGIN + Math.abs(top - this.groundY) * 1.2, MARGIN, MAX_WIDTH) + wave;
                if (dist >= reach) {
                    continue;
                }
                // Hermite blend: 0 at the pad (groundY) -> smoothly back to the natural surface at reach.
                int tSurf = world.method_8624(class_2902.class_2903.field_13194, x, z) - 1;
                double t = dist / reach;
                // Smoothstep: t = 0.25 becomes 0.15625, t = 0.5 stays 0.5, and both ends keep
                // their value.
                t = t * t * (3.0 - 2.0 * t);
                // Noise micro-relief: multi-scale mounds/hollows, strongest mid-blend, tapered near the city and
                // at the reach so it stays continuous with the pads and the untouched land.
                if (this.noise == null) {
                    this.noise = new class_3541(new class_5820(this.seed));
                }
                double hill = this.noise.method_15433(x / 14.0, z / 14.0) * 2.2 + this.noise.method_15433(x / 5.0, z / 5.0) * 0.8;
                // 4t(1-t) is 0 at both ends and 1 at t = 0.5; a height difference under 6 scales
                // relief down (3 gives half), and no difference gives none.
                hill = hill * 4.0 * t * (1.0 - t) * Math.min(1.0, Math.abs(top - this.groundY) / 6.0);
                // Example: pads at 64, top at 74, t = 0.5 gives 69 before the relief is added.
                int target = (int) Math.round(class_3532.method_16436(t, this.groundY, top) + hill);

                class_2680 existing = world.method_8320(pos.method_10103(x, top, z));
                class_2680 surface = surface(existing);
                // Those two surface kinds are reused as filler; everything else gets field_10566.
                class_2680 below = !surface.method_27852(class_2246.field_10102) && !surface.method_27852(class_2246.field_10534)
                        ? class_2246.field_10566.method_9564() : surface;

                if (target > top) { // raise: bank up to the target line
                    for (int y = top; y <= target; y++) {
                        world.method_8652(pos.method_10103(x, y, z), below, 2);
                    }
                } else if (target < top) { // cut down: clear to the target, cover exposed stone just below
                    // Clears down to but not including target, which the cap below overwrites.
                    for (int y = Math.max(tSurf, top); y > target; y--) {
                        world.method_8652(pos.method_10103(x, y, z), class_2246.field_10124.method_9564(), 2);
                    }
                    // method_10103 mutates pos, so the write below goes to the (x, y, z) just
                    // read, not to a fresh position.
                    for (int y = target - 1; y >= target - 2; y--) {
                        class_2680 st = world.method_8320(pos.method_10103(x, y, z));
                        if (st.method_27852(class_2246.field_10340) || st.method_27852(class_2246.field_28888)
                                || st.method_27852(class_2246.field_10115) || st.method_27852(class_2246.field_10474)
                                || st.method_27852(class_2246.field_10508) || st.method_27852(class_2246.field_27165)) {
                            world.method_8652(pos, below, 2);
                        }
                    }
                }
                // Cap the column: filler if submerged, the surface block on land.
                boolean water = !world.method_8316(pos.method_10103(x, target + 1, z)).method_15769();
                world.method_8652(pos.method_10103(x, target, z), water ? below : surface, 2);
            }
        }
    }

    /**
     * These five kinds are kept as the column's surface; anything else becomes field_10219.
     */
    private static class_2680 surface(class_2680 top) {
        if (top.method_27852(class_2246.field_10102) || top.method_27852(class_2246.field_10534)
                || top.method_27852(class_2246.field_10520) || top.method_27852(class_2246.field_10402)
                || top.method_27852(class_2246.field_10253)) {
            return top;
        }
        return class_2246.field_10219.method_9564();
    }
}
