/*
 * Builds one city lot into the world, one chunk at a time. The constructor takes a kind, seed,
 * ground height, origin, road sides and plaza centre, and derives the piece's box from the same
 * seeded building dimensions; method_14943 and the NBT constructor save and restore those values.
 * On each chunk, method_14931 lays foundation, clears the air above, paints the lot surface, hands
 * off to tower, park, plaza or lair, and then adds corner lamps. Building details are written
 * through put, clear, chest or spawner, which drop any block outside both the chunk box and the
 * piece box. Layout choices come only from seed and block positions, so every chunk works out the
 * same design and writes its own slice; the per-chunk random is used only for spawners.
 */
package com.example.kaiju.city;

import com.example.kaiju.KaijuEntities;
import com.example.kaiju.KaijuMod;
import com.example.kaiju.mob.ArmoredKaijuEntity;
import com.example.kaiju.mob.SkyKaijuEntity;

import java.util.Random;

import net.minecraft.class_1299;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2397;
import net.minecraft.class_2399;
import net.minecraft.class_2482;
import net.minecraft.class_2487;
import net.minecraft.class_2510;
import net.minecraft.class_2533;
import net.minecraft.class_2595;
import net.minecraft.class_2636;
import net.minecraft.class_2680;
import net.minecraft.class_2760;
import net.minecraft.class_2771;
import net.minecraft.class_2794;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5138;
import net.minecraft.class_52;
import net.minecraft.class_5281;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6625;
import net.minecraft.class_7924;

/**
 * A generated lot of the kaiju city. A piece spans several chunks and is generated once per
 * chunk; every build method is deterministic in {@link #seed} and {@link #groundY}, so each chunk
 * draws only its own portion of the same whole.
 */
public class CityPiece extends class_3443 {
    /**
     * Side of a lot in blocks. Local coordinates 0..23 are the lot; box() widens it by ROAD on the
     * east or south when roadE or roadS is set, so those strips lie at local 24..28.
     */
    public static final int LOT = 24;
    /**
     * Width of a road strip. The west and north strips lie inside the lot at local 0..4, and the
     * centre cell, ROAD / 2 = 2, carries the dashed line in surface.
     */
    public static final int ROAD = 5;

    /**
     * Height above groundY that the column pass in method_14931 always empties, and the least
     * height of the box; tower interiors above it are emptied cell by cell instead.
     */
    private static final int CLEAR_HEIGHT = 32;
    /**
     * How far below groundY the column pass may lay foundation while looking for ground; this
     * range reaches below the box's lower face.
     */
    private static final int FOUNDATION_DEPTH = 40;

    /**
     * Loot table keys handed to chest. Sink.chest picks ROOFTOP_CHEST when its rooftopLoot flag is
     * set, and the tallest tower's roof chest uses that key directly.
     */
    public static final class_5321<class_52> CITY_CHEST = class_5321.method_29179(
            class_7924.field_50079, class_2960.method_60655("kaiju", "chests/city"));
    public static final class_5321<class_52> ROOFTOP_CHEST = class_5321.method_29179(
            class_7924.field_50079, class_2960.method_60655("kaiju", "chests/city_rooftop"));

    /**
     * method_14943 saves the ordinal of a Kind under "Kind", and the NBT constructor indexes
     * Kind.values() with it, so reordering or inserting constants changes what stored pieces
     * reload as.
     */
    public enum Kind {
        TOWER,
        MID,
        PARK,
        PLAZA,
        /** The tallest tower, with a rooftop chest and nest. */
        TALLEST,
        /** A crater with a sleeping armored kaiju. */
        LAIR
    }

    /**
     * Palettes for towers, including the tallest. building() picks one wall and one glass with its
     * seeded Random, so the order and length of these arrays decide which material a given seed
     * gets.
     */
    private static final class_2680[] TOWER_WALLS = {
            class_2246.field_10107.method_9564(), class_2246.field_10172.method_9564(),
            class_2246.field_10038.method_9564(), class_2246.field_10458.method_9564(),
            class_2246.field_10093.method_9564(), class_2246.field_10153.method_9564(),
            class_2246.field_10360.method_9564(), class_2246.field_47035.method_9564(),
            class_2246.field_28896.method_9564(), class_2246.field_10467.method_9564()
    };
    private static final class_2680[] TOWER_GLASS = {
            class_2246.field_10033.method_9564(), class_2246.field_10271.method_9564(),
            class_2246.field_10555.method_9564(), class_2246.field_9996.method_9564(),
            class_2246.field_9997.method_9564()
    };
    /**
     * Midrise palettes, chosen the same way. trim, base and cornice key off several of these wall
     * states and fall back to a default for any wall they don't list.
     */
    private static final class_2680[] MID_WALLS = {
            class_2246.field_10104.method_9564(), class_2246.field_10415.method_9564(),
            class_2246.field_10611.method_9564(), class_2246.field_10184.method_9564(),
            class_2246.field_10056.method_9564(), class_2246.field_37557.method_9564(),
            class_2246.field_10467.method_9564()
    };
    private static final class_2680[] MID_GLASS = {
            class_2246.field_10033.method_9564(), class_2246.field_10073.method_9564(),
            class_2246.field_9996.method_9564()
    };

    /**
     * Fixed states: AIR for clearing and openings, ASPHALT and LINE for road strips, SIDEWALK for
     * the inner ring of the lot, and FOUNDATION for filling under ground level.
     */
    private static final class_2680 AIR = class_2246.field_10124.method_9564();
    private static final class_2680 ASPHALT = class_2246.field_10038.method_9564();
    private static final class_2680 LINE = class_2246.field_10542.method_9564();
    private static final class_2680 SIDEWALK = class_2246.field_10360.method_9564();
    private static final class_2680 FOUNDATION = class_2246.field_10340.method_9564();

    /**
     * kind selects the builder, seed drives every layout draw, and groundY is the y of the lot
     * surface; buildings start at groundY + 1.
     */
    private final Kind kind;
    private final long seed;
    private final int groundY;
    /** Local (0,0) of this lot in world coordinates. */
    private final int ox;
    private final int oz;
    /**
     * Whether a road strip runs along each side. roadW and roadN repaint local 0..4 inside the
     * lot, while roadE and roadS widen the box in box() so their strip lies past LOT.
     */
    private final boolean roadW;
    private final boolean roadN;
    private final boolean roadE;
    private final boolean roadS;
    /** Plaza centre in world coordinates. */
    private final int cityX;
    private final int cityZ;

    /**
     * Deepest the crater may go, and its radius. lair divides distances by LAIR_RADIUS, so d < 1
     * is the crater and 1 ≤ d < 1.25 is its rim.
     */
    private static final int LAIR_DEPTH = 4;
    private static final float LAIR_RADIUS = 9.5F;

    public CityPiece(Kind kind, long seed, int groundY, int ox, int oz,
            boolean roadW, boolean roadN, boolean roadE, boolean roadS, int cityX, int cityZ) {
        // box() is static and takes only the constructor arguments, because the fields are not yet
        // assigned when super runs.
        super(KaijuMod.CITY_PIECE, 0, box(kind, seed, groundY, ox, oz, roadE, roadS));
        this.kind = kind;
        this.seed = seed;
        this.groundY = groundY;
        this.ox = ox;
        this.oz = oz;
        this.roadW = roadW;
        this.roadN = roadN;
        this.roadE = roadE;
        this.roadS = roadS;
        this.cityX = cityX;
        this.cityZ = cityZ;
    }

    public CityPiece(class_2487 nbt) {
        super(KaijuMod.CITY_PIECE, nbt);
        // The second argument of each read serves as its default: kind 0 (TOWER), ground 64,
        // origin and centre 0, roads on the west and north only. A stored ordinal outside Kind's
        // range makes Kind.values() throw.
        this.kind = Kind.values()[nbt.method_68083("Kind", 0)];
        this.seed = nbt.method_68080("Seed", 0L);
        this.groundY = nbt.method_68083("Ground", 64);
        this.ox = nbt.method_68083("OX", 0);
        this.oz = nbt.method_68083("OZ", 0);
        this.roadW = nbt.method_68566("RW", true);
        this.roadN = nbt.method_68566("RN", true);
        this.roadE = nbt.method_68566("RE", false);
        this.roadS = nbt.method_68566("RS", false);
        this.cityX = nbt.method_68083("CX", 0);
        this.cityZ = nbt.method_68083("CZ", 0);
    }

    @Override
    protected void method_14943(class_6625 context, class_2487 nbt) {
        // Keys and value types match the reads in the NBT constructor one for one.
        nbt.method_10569("Kind", kind.ordinal());
        nbt.method_10544("Seed", seed);
        nbt.method_10569("Ground", groundY);
        nbt.method_10569("OX", ox);
        nbt.method_10569("OZ", oz);
        nbt.method_10556("RW", roadW);
        nbt.method_10556("RN", roadN);
        nbt.method_10556("RE", roadE);
        nbt.method_10556("RS", roadS);
        nbt.method_10569("CX", cityX);
        nbt.method_10569("CZ", cityZ);
    }

    /**
     * {@code half} is the half-width of the square footprint at ground level; {@code setbacks}
     * lets the tower step in as it rises.
     */
    private record Building(int half, int height, class_2680 wall, class_2680 glass,
            boolean setbacks) {}

    /**
     * Picks the block for a floor band's outer edge. The eight listed wall states get field_10360,
     * the same block as SIDEWALK, and any other wall gets field_10093, so a new palette entry
     * falls into the second group unless it is listed here.
     */
    private static class_2680 trim(class_2680 wall) {
        boolean dark = wall.method_27852(class_2246.field_10458)
                || wall.method_27852(class_2246.field_10038)
                || wall.method_27852(class_2246.field_28896)
                || wall.method_27852(class_2246.field_10104)
                || wall.method_27852(class_2246.field_37557)
                || wall.method_27852(class_2246.field_10415)
                || wall.method_27852(class_2246.field_10184)
                || wall.method_27852(class_2246.field_47035);
        return dark ? class_2246.field_10360.method_9564() : class_2246.field_10093.method_9564();
    }

    /** The base-course block for the lowest storey, keyed to the wall material. */
    private static class_2680 base(class_2680 wall) {
        // Three groups: two wall states map to one base block and four midrise walls to another.
        // Every other wall falls to field_28892, which covers every tower wall except field_10467.
        if (wall.method_27852(class_2246.field_10467) || wall.method_27852(class_2246.field_10611)) {
            return class_2246.field_10361.method_9564();
        }
        if (wall.method_27852(class_2246.field_10104) || wall.method_27852(class_2246.field_37557)
                || wall.method_27852(class_2246.field_10415) || wall.method_27852(class_2246.field_10184)) {
            return class_2246.field_10056.method_9564();
        }
        return class_2246.field_28892.method_9564();
    }

    /** Cornice stairs keyed to the wall they crown. */
    private static class_2248 cornice(class_2680 wall) {
        // Checked in order, and the first match wins. Walls not listed, such as field_10172,
        // field_10038 or field_10093, fall to field_9994.
        if (wall.method_27852(class_2246.field_10104)) {
            return class_2246.field_10089;
        }
        if (wall.method_27852(class_2246.field_10056)) {
            return class_2246.field_10392;
        }
        if (wall.method_27852(class_2246.field_37557)) {
            return class_2246.field_37558;
        }
        if (wall.method_27852(class_2246.field_10467) || wall.method_27852(class_2246.field_10611)) {
            return class_2246.field_10549;
        }
        if (wall.method_27852(class_2246.field_10153) || wall.method_27852(class_2246.field_10107)) {
            return class_2246.field_10245;
        }
        if (wall.method_27852(class_2246.field_47035)) {
            return class_2246.field_47037;
        }
        if (wall.method_27852(class_2246.field_28896) || wall.method_27852(class_2246.field_10458)) {
            return class_2246.field_28897;
        }
        if (wall.method_27852(class_2246.field_10415) || wall.method_27852(class_2246.field_10184)) {
            return class_2246.field_10607;
        }
        return class_2246.field_9994;
    }

    /**
     * Starts a fresh Random(seed) each time, so box() and method_14931 get identical results.
     * Heights are whole 4-block storeys: TOWER 24..56 with half 5..7, MID 8..16 with half 6..7,
     * TALLEST 72..84 with half 7. The draws run in argument order (half, height, wall, glass).
     * PARK, PLAZA and LAIR return null.
     */
    private static Building building(Kind kind, long seed) {
        Random r = new Random(seed);
        return switch (kind) {
            case TOWER -> new Building(5 + r.nextInt(3), (6 + r.nextInt(9)) * 4,
                    pick(r, TOWER_WALLS), pick(r, TOWER_GLASS), true);
            case MID -> new Building(6 + r.nextInt(2), (2 + r.nextInt(3)) * 4,
                    pick(r, MID_WALLS), pick(r, MID_GLASS), false);
            // No setbacks: the shaft rises straight to the nest at the apex.
            case TALLEST -> new Building(7, (18 + r.nextInt(4)) * 4,
                    pick(r, TOWER_WALLS), pick(r, TOWER_GLASS), false);
            default -> null;
        };
    }

    /**
     * One nextInt per call, so each pick advances the caller's Random by exactly one draw.
     */
    private static class_2680 pick(Random r, class_2680[] states) {
        return states[r.nextInt(states.length)];
    }

    private static class_3341 box(Kind kind, long seed, int groundY, int ox, int oz, boolean roadE, boolean roadS) {
        Building b = building(kind, seed);
        // The top leaves room above the roof for the stair enclosure and the antenna. The antenna
        // tip sits at groundY + height + 7 + height / 12, and 12 covers the enclosure and nest on
        // shorter roofs. Example: TALLEST at height 84 gives max(12, 14) = 14, a top of groundY +
        // 98; a park gets groundY + 32. The bottom is 2 below ground, or 6 below for the lair,
        // whose crater floor reaches groundY - 4.
        int top = groundY + Math.max(CLEAR_HEIGHT, b != null ? b.height + Math.max(12, 7 + b.height / 12) : 0);
        return new class_3341(ox, groundY - (kind == Kind.LAIR ? 6 : 2), oz,
                ox + LOT - 1 + (roadE ? ROAD : 0), top, oz + LOT - 1 + (roadS ? ROAD : 0));
    }

    @Override
    public void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator,
            class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot) {
        // area is the overlap of this chunk and the piece; null means the chunk misses the piece.
        // Only its x and z ranges drive the column pass below.
        class_3341 area = intersection(chunkBox, this.field_15315);
        if (area == null) {
            return;
        }
        // Every building detail that spans the piece derives from the seed, so each chunk
        // regenerates the same whole.
        Random rnd = new Random(seed);
        // building() repeats the draws box() made, and rnd restarts from the same seed in every
        // chunk. Any rnd draw must therefore happen whether or not its block lands in this chunk,
        // or later draws would differ between chunks.
        Building b = building(kind, seed);
        int clearTop = groundY + CLEAR_HEIGHT;

        class_2338.class_2339 pos = new class_2338.class_2339();
        // Per column: foundation below, cleared air above, and the lot surface at ground level.
        for (int x = area.method_35415(); x <= area.method_35418(); x++) {
            for (int z = area.method_35417(); z <= area.method_35420(); z++) {
                // Fill down with foundation until solid, dry ground is reached.
                for (int y = groundY - 1; y >= groundY - FOUNDATION_DEPTH; y--) {
                    // Stops at the first block that passes all three checks on its state and
                    // fluid. Every cell above that in the range becomes FOUNDATION, so a column
                    // over a cave or water is filled down to the 40-block limit.
                    class_2680 s = world.method_8320(pos.method_10103(x, y, z));
                    if (!s.method_26215() && !s.method_45474()
                            && s.method_26227().method_15769()) {
                        break;
                    }
                    world.method_8652(pos, FOUNDATION, 2);
                }
                // Clears at least CLEAR_HEIGHT blocks, and up to the column's reported top where
                // the terrain rises higher, so nothing overhangs the lot. Only non-air cells are
                // written.
                int top = Math.max(clearTop, world.method_8624(class_2902.class_2903.field_13194, x, z));
                for (int y = groundY + 1; y <= top; y++) {
                    if (!world.method_8320(pos.method_10103(x, y, z)).method_26215()) {
                        world.method_8652(pos, AIR, 2);
                    }
                }
                // The surface is written after clearing, at groundY itself. It is given local
                // coordinates for the road layout and world coordinates for the dashes and plaza
                // rings.
                world.method_8652(pos.method_10103(x, groundY, z),
                        surface(x - ox, z - oz, x, z), 2);
            }
        }

        // TOWER, MID and TALLEST reach the default branch; these are the only kinds for which b is
        // non-null.
        switch (kind) {
            case PARK -> park(world, chunkBox, rnd);
            case PLAZA -> plaza(world, chunkBox);
            case LAIR -> lair(world, chunkBox, rnd);
            default -> tower(world, chunkBox, rnd, random, b, kind == Kind.TALLEST);
        }
        // Plazas get no street lamps.
        if (kind != Kind.PLAZA) {
            lamps(world, chunkBox);
        }
    }

    /**
     * Overlap of two inclusive boxes, taken per axis; any axis whose max falls below its min means
     * no overlap. Example: x ranges 0..15 and 10..33 give 10..15.
     */
    private static class_3341 intersection(class_3341 a, class_3341 b) {
        int minX = Math.max(a.method_35415(), b.method_35415());
        int maxX = Math.min(a.method_35418(), b.method_35418());
        int minY = Math.max(a.method_35416(), b.method_35416());
        int maxY = Math.min(a.method_35419(), b.method_35419());
        int minZ = Math.max(a.method_35417(), b.method_35417());
        int maxZ = Math.min(a.method_35420(), b.method_35420());
        if (minX > maxX || minY > maxY || minZ > maxZ) {
            return null;
        }
        return new class_3341(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** Writes one block if it lands inside this chunk and this piece; the piece is clipped to both. */
    private void put(class_5281 world, class_3341 chunkBox, int x, int y, int z, class_2680 state) {
        class_2338 p = new class_2338(x, y, z);
        if (chunkBox.method_14662(p) && this.field_15315.method_14662(p)) {
            world.method_8652(p, state, 2);
        }
    }

    private boolean isRoad(int lx, int lz) {
        // lx and lz are lot-local. The west and north strips count only when their flag is set.
        // Any cell at 24 or beyond is road, since such cells exist in the box only when roadE or
        // roadS added a strip.
        return (roadW && lx < ROAD) || (roadN && lz < ROAD)
                || lx >= LOT || lz >= LOT;
    }

    private class_2680 surface(int lx, int lz, int x, int z) {
        if (isRoad(lx, lz)) {
            // alongZ marks the west or east strip and alongX the north or south one. rx and rz
            // fold the east and south strips back to 0..4, so the centre cell is 2 on every side.
            // Dashes use world coordinates mod 6 (three on, three off), so they line up across
            // neighbouring lots; a cell in both strips is an intersection and stays ASPHALT.
            boolean alongZ = lx < ROAD || lx >= LOT;
            boolean alongX = lz < ROAD || lz >= LOT;
            int rx = lx >= LOT ? lx - LOT : lx;
            int rz = lz >= LOT ? lz - LOT : lz;
            // Intersections are plain asphalt; the line belongs to the straight stretches alone.
            if (alongZ && !alongX && rx == ROAD / 2 && Math.floorMod(z, 6) < 3) {
                return LINE;
            }
            if (alongX && !alongZ && rz == ROAD / 2 && Math.floorMod(x, 6) < 3) {
                return LINE;
            }
            return ASPHALT;
        }
        if (kind == Kind.PLAZA) {
            // Rings around the plaza centre.
            double d = Math.sqrt(sq(x - cityX) + sq(z - cityZ));
            if (d >= 7.5 && d < 8.4) {
                return class_2246.field_10174.method_9564();
            }
            if (((int) d) % 6 == 0) {
                return class_2246.field_9978.method_9564();
            }
            return class_2246.field_10093.method_9564();
        }
        // The sidewalk is the ring at local 5 and 23, just inside the road strips. It is laid even
        // when roadW or roadN is false, and most cells at local 0..4 then take the plain lot
        // surface.
        boolean sidewalk = lx == ROAD || lx == LOT - 1 || lz == ROAD || lz == LOT - 1;
        if (sidewalk) {
            return SIDEWALK;
        }
        return kind == Kind.PARK || kind == Kind.LAIR
                ? class_2246.field_10219.method_9564() : class_2246.field_10093.method_9564();
    }

    private static int sq(int v) {
        return v * v;
    }

    /** Street lamps at the four corners of the lot. */
    private void lamps(class_5281 world, class_3341 chunkBox) {
        // Corners at local 5 and 23 sit on the sidewalk corners, clear of any building, whose
        // footprint spans at most local 7..21 around the centre 14.
        int[] corners = {ROAD, LOT - 1};
        for (int lx : corners) {
            for (int lz : corners) {
                int x = ox + lx;
                int z = oz + lz;
                for (int y = 1; y <= 4; y++) {
                    put(world, chunkBox, x, groundY + y, z, class_2246.field_23865.method_9564());
                }
                put(world, chunkBox, x, groundY + 5, z, class_2246.field_16541.method_9564());
            }
        }
    }

    /** How far the building steps in at its first and second setback. */
    private static int[] setbackAmounts(Building b) {
        // Step sizes depend only on half: 5 gives {1, 0}, 6 gives {2, 0} and 7 gives {2, 1}. Only
        // a tower with half 7 steps twice; MID and TALLEST have setbacks off and get {0, 0}.
        if (!b.setbacks) {
            return new int[] {0, 0};
        }
        // A second, one-block step follows if the shaft is still wide enough.
        int first = b.half >= 6 ? 2 : b.half == 5 ? 1 : 0;
        return new int[] {first, b.half - first >= 5 ? 1 : 0};
    }

    private static int[] setbackLevels(Building b) {
        int h = b.height;
        int[] amount = setbackAmounts(b);
        // Levels are rounded to multiples of 4, so each step lands on a floor slab;
        // Integer.MAX_VALUE means no step. Example: half 7 at height 56 gives t1 = round(36.4 / 4)
        // × 4 = 36 and t2 = max(40, round(47.6 / 4) × 4) = 48. A step within 4 of the roof is
        // dropped, so steps occur only at h - 8 or lower.
        int t1 = amount[0] > 0 && h > 30 ? Math.round(h * 0.65f / 4) * 4 : Integer.MAX_VALUE;
        int t2 = amount[1] > 0 && h > 45 ? Math.max(t1 + 4, Math.round(h * 0.85f / 4) * 4)
                : Integer.MAX_VALUE;
        if (t1 >= h - 4) {
            t1 = Integer.MAX_VALUE;
        }
        if (t2 >= h - 4) {
            t2 = Integer.MAX_VALUE;
        }
        return new int[] {t1, t2};
    }

    private static int halfAt(Building b, int[] setbacks, int ly) {
        int[] amount = setbackAmounts(b);
        // A step applies to every level above its t. With t1 = 36 and t2 = 48, a half of 7 stays 7
        // up to ly 36, is 5 from 37 and 4 from 49. Comparing against Integer.MAX_VALUE never
        // subtracts.
        return b.half - (ly > setbacks[0] ? amount[0] : 0) - (ly > setbacks[1] ? amount[1] : 0);
    }

    /**
     * Builds a tower or midrise: facade, ladder core, furnished floors and roof; the tallest
     * one also gets a rooftop chest and nest.
     */
    private void tower(class_5281 world, class_3341 chunkBox, Random rnd, class_5819 random,
            Building b, boolean tallest) {
        // The footprint is centred on local 14, midway between the sidewalk rings at 5 and 23.
        int cx = ox + 14;
        int cz = oz + 14;
        int h = b.height;
        int[] setbacks = setbackLevels(b);
        class_2680 wall = b.wall;
        class_2680 ladder = class_2246.field_9983.method_9564().method_11657(class_2399.field_11253,
                class_2350.field_11035);

        // Levels 1..h are storeys and h + 1 is the roof parapet. Every fourth level (row 0) is a
        // floor slab and rows 1..3 are open height; because h is a multiple of 4, the top slab
        // lies at ly = h.
        for (int ly = 1; ly <= h + 1; ly++) {
            int half = halfAt(b, setbacks, ly);
            boolean roof = ly == h + 1;
            int row = ly % 4;
            for (int dx = -half; dx <= half; dx++) {
                for (int dz = -half; dz <= half; dz++) {
                    boolean edgeX = Math.abs(dx) == half;
                    boolean edgeZ = Math.abs(dz) == half;
                    boolean edge = edgeX || edgeZ;
                    boolean core = Math.abs(dx) <= 1 && Math.abs(dz) <= 1;
                    class_2680 state = null;
                    // The roof level places only the outer ring; inner cells are left as they are,
                    // and the enclosure built after this loop fills the core.
                    if (roof) {
                        if (edge) {
                            state = wall;
                        }
                    } else if (row == 0) {
                        state = edge ? trim(wall) : wall;
                    } else if (edge) {
                        state = facade(b, dx, dz, half, edgeX, edgeZ, ly, row);
                        // The lowest storey gets a base course.
                        if (ly < 4 && state == wall) {
                            state = base(wall);
                        }
                    } else if (core) {
                        // The 3x3 core is solid wall around the ladder. Interior cells up to
                        // CLEAR_HEIGHT are left as the column pass emptied them; above that height
                        // they are cleared here, because the column pass guarantees air only up to
                        // it.
                        state = wall;
                    } else if (ly > CLEAR_HEIGHT) {
                        // Above the cleared height, hollow out the interior.
                        clear(world, chunkBox, cx + dx, groundY + ly, cz + dz);
                    }
                    // Core stairwell: a ladder shaft through every floor.
                    if (core && ly <= h) {
                        // These override the floor slab, so the ladder column stays open through
                        // every floor. The +z door cells open only in rows 1 and 2, which keeps
                        // the slab beneath them.
                        if (dx == 0 && dz == 0) {
                            state = ladder; // stacked ladders connect every floor
                        } else if (dx == 0 && dz == 1 && (row == 1 || row == 2)) {
                            state = AIR; // two-tall door at every landing
                        }
                    }
                    if (state != null) {
                        put(world, chunkBox, cx + dx, groundY + ly, cz + dz, state);
                    }
                }
            }
            // Sill bands on the midrise above the ground floor.
            if (kind == Kind.MID && ly > 4 && row == 1) {
                // Slabs sit one block outside each face on row 1, the wall course under the
                // windows. They skip offsets divisible by 3, which are facade's pier columns, so
                // each sill lies under a window column.
                class_2680 sill = class_2246.field_10136.method_9564()
                        .method_11657(class_2482.field_11501, class_2771.field_12679);
                for (int i = -half + 1; i <= half - 1; i++) {
                    if (Math.floorMod(i, 3) != 0) {
                        put(world, chunkBox, cx + i, groundY + ly, cz - half - 1, sill);
                        put(world, chunkBox, cx + i, groundY + ly, cz + half + 1, sill);
                        put(world, chunkBox, cx - half - 1, groundY + ly, cz + i, sill);
                        put(world, chunkBox, cx + half + 1, groundY + ly, cz + i, sill);
                    }
                }
            }
            // A parapet ring along the edge of the lower stage at each setback.
            for (int t : setbacks) {
                // For an unused level, Integer.MAX_VALUE + 1 wraps to Integer.MIN_VALUE and never
                // matches. The ring uses the wider half from below the step; e.g. t = 36 draws a
                // ring of half 7 at ly 37 around a shaft of half 5.
                if (ly == t + 1) {
                    int lower = halfAt(b, setbacks, t);
                    for (int dx = -lower; dx <= lower; dx++) {
                        for (int dz = -lower; dz <= lower; dz++) {
                            if (Math.abs(dx) == lower || Math.abs(dz) == lower) {
                                put(world, chunkBox, cx + dx, groundY + ly, cz + dz, wall);
                            }
                        }
                    }
                }
            }
        }

        // half0 is the ground-storey width, because setback levels are always well above 1. The
        // door in facade is on the +z face, so the awning and canopy sit just past cz + half0.
        int half0 = halfAt(b, setbacks, 1);
        // Entrances: an awning along the midrise front, a canopy over the towers' doors.
        if (kind == Kind.MID) {
            class_2680 awning = class_2246.field_10246.method_9564()
                    .method_11657(class_2533.field_11625, class_2760.field_12619);
            for (int dx = -half0 + 1; dx <= half0 - 1; dx++) {
                put(world, chunkBox, cx + dx, groundY + 3, cz + half0 + 1, awning);
            }
        } else {
            class_2680 canopy = class_2246.field_10136.method_9564()
                    .method_11657(class_2482.field_11501, class_2771.field_12679);
            for (int dx = -2; dx <= 2; dx++) {
                for (int dz = 1; dz <= 2; dz++) {
                    put(world, chunkBox, cx + dx, groundY + 3, cz + half0 + dz, canopy);
                }
            }
        }

        int topHalf = halfAt(b, setbacks, h);

        // Cornice of upside-down stairs around the roof edge, matched to the wall material.
        class_2248 stairs = cornice(wall);
        // A ring one block outside the top stage at parapet level, each side with its own facing.
        // Corner cells are written by two sides, and the later put in the loop wins.
        for (int i = -topHalf - 1; i <= topHalf + 1; i++) {
            class_2680 n = stairs.method_9564()
                    .method_11657(class_2510.field_11571, class_2350.field_11035)
                    .method_11657(class_2510.field_11572, class_2760.field_12619);
            put(world, chunkBox, cx + i, groundY + h + 1, cz - topHalf - 1, n);
            put(world, chunkBox, cx + i, groundY + h + 1, cz + topHalf + 1,
                    n.method_11657(class_2510.field_11571, class_2350.field_11043));
            put(world, chunkBox, cx - topHalf - 1, groundY + h + 1, cz + i,
                    n.method_11657(class_2510.field_11571, class_2350.field_11034));
            put(world, chunkBox, cx + topHalf + 1, groundY + h + 1, cz + i,
                    n.method_11657(class_2510.field_11571, class_2350.field_11039));
        }

        // The stairwell continues onto the roof inside a small enclosure.
        int roof = h + 1;
        // Levels h + 1 .. h + 4 over the 3x3 core: the ladder continues through h + 3, the +z
        // opening is two blocks tall at h + 1 and h + 2, and h + 4 is a solid cap. The main loop
        // left the core empty at h + 1, so this fills it.
        for (int ly = roof; ly <= roof + 3; ly++) {
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    class_2680 state = wall;
                    if (ly < roof + 3 && dx == 0 && dz == 0) {
                        state = ladder;
                    } else if (ly < roof + 2 && dx == 0 && dz == 1) {
                        state = AIR;
                    }
                    put(world, chunkBox, cx + dx, groundY + ly, cz + dz, state);
                }
            }
        }

        // One interior style and one kind of upper floor per building, chosen from its seed.
        Random styleRandom = new Random(seed ^ 0x2545F4914F6CDD1DL);
        boolean offices = kind != Kind.MID && styleRandom.nextFloat() < 0.55f;
        Interior.Style style = Interior.Style.random(styleRandom);

        // Furnish every storey; the ground floor is a shop or lobby.
        for (int base = 0; base + 4 <= h; base += 4) {
            // One pass per full storey: base = 0, 4, ..., h - 4, giving h / 4 floors. Each floor
            // gets its own Random(seed * 31 + base), so its layout is independent of the other
            // floors and of chunk order. in is the interior half-width, one inside that storey's
            // wall, and the sink origin is the first open level, groundY + base + 1.
            Random fr = new Random(seed * 31L + base);
            int in = halfAt(b, setbacks, base + 1) - 1;
            Interior.Use use = base == 0
                    ? (kind == Kind.MID ? Interior.Use.SHOP : Interior.Use.LOBBY)
                    : (offices ? Interior.Use.OFFICE : Interior.Use.APARTMENT);
            // Upper floors are abandoned with chance 0.22, and the ground floor never is; treasure
            // is set only on the top storey of the tallest tower.
            boolean abandoned = base > 0 && fr.nextFloat() < 0.22f;
            boolean treasure = tallest && base + 4 == h;
            Interior.furnish(sink(world, chunkBox, random, cx, groundY + base + 1, cz),
                    fr.nextLong(), style, use, in, abandoned, treasure);
        }

        // Rooftop details: an antenna on tall buildings and a pair of blocks on wide roofs.
        int roofY = groundY + roof;
        // Only above height 30. The antenna starts at roofY + 4, on the enclosure cap, and is 2 +
        // h / 12 blocks tall with one more block at its tip; h = 56 gives 6 blocks at roofY + 4..9
        // and the tip at roofY + 10. box() reserves at least this height.
        if (h > 30) {
            int antenna = 2 + h / 12;
            for (int y = 0; y < antenna; y++) {
                put(world, chunkBox, cx, roofY + 4 + y, cz, class_2246.field_10576.method_9564());
            }
            put(world, chunkBox, cx, roofY + 4 + antenna, cz, class_2246.field_10455.method_9564());
        }
        // topHalf is at least 4 for every building, since half is at least 5 and each width's
        // total step is at most 1, 2 or 3 (leaving 4). This rnd draw is therefore taken every
        // time, keeping rnd aligned across chunks.
        if (topHalf >= 4 && rnd.nextBoolean()) {
            put(world, chunkBox, cx + 2, roofY, cz - 2, class_2246.field_10085.method_9564());
            put(world, chunkBox, cx + 3, roofY, cz - 2, class_2246.field_10085.method_9564());
        }

        // The chest goes at (cx - 2, cz + 2) and the nest is centred on (cx + 4, cz + 4) on the
        // tallest tower, whose top half is always 7. The nest reaches three cells out, up to the
        // parapet line at cx + 7.
        if (tallest) {
            chest(world, chunkBox, cx - 2, roofY, cz + 2, ROOFTOP_CHEST, rnd.nextLong(),
                    class_2350.field_11035);
            nest(world, chunkBox, rnd, cx + 4, roofY, cz + 4);
        }
    }

    /** Exterior wall block: front door, corner piers and window columns. */
    private class_2680 facade(Building b, int dx, int dz, int half, boolean edgeX, boolean edgeZ,
            int ly, int row) {
        // The door is three wide and two tall, at the middle of the +z face only, and corners are
        // always wall. Example: on a face with half 5, offsets -3, 0 and 3 are piers, and -4, -2,
        // -1, 1, 2 and 4 are glass.
        if (ly <= 2 && dz == half && Math.abs(dx) <= 1) {
            return AIR; // front door
        }
        if (edgeX && edgeZ) {
            return b.wall; // corner pier
        }
        // Every third column is a wall pier.
        boolean pier = Math.floorMod(edgeX ? dz : dx, 3) == 0;
        // Midrise storeys above the ground floor keep row 1 solid, so their glass is only in rows
        // 2 and 3. Row 0 never reaches this method, and tower() swaps wall cells below level 4 for
        // the base course.
        if (kind == Kind.MID && ly > 4) {
            return pier || row < 2 ? b.wall : b.glass; // wall below the sill
        }
        return pier ? b.wall : b.glass;
    }

    /** Routes interior placement through this piece, offset from the floor's origin. */
    private Interior.Sink sink(class_5281 world, class_3341 chunkBox, class_5819 random,
            int cx, int y, int cz) {
        // Translates floor-relative offsets into world positions and forwards them to the same
        // clipped writers, so placements made through the sink are clipped like every other block.
        return new Interior.Sink() {
            @Override
            public void put(int dx, int dy, int dz, class_2680 state) {
                CityPiece.this.put(world, chunkBox, cx + dx, y + dy, cz + dz, state);
            }

            @Override
            public void chest(int dx, int dy, int dz, class_2350 facing, long lootSeed, boolean rooftopLoot) {
                // rooftopLoot switches the table to ROOFTOP_CHEST, and the loot seed is passed on
                // unchanged.
                CityPiece.this.chest(world, chunkBox, cx + dx, y + dy, cz + dz,
                        rooftopLoot ? ROOFTOP_CHEST : CITY_CHEST, lootSeed, facing);
            }

            @Override
            public void spawner(int dx, int dy, int dz, class_1299<?> mob) {
                // Spawners take the per-chunk random rather than a seeded one, and it is used only
                // after the position check.
                CityPiece.this.spawner(world, chunkBox, random, cx + dx, y + dy, cz + dz, mob);
            }
        };
    }

    /** Replaces any non-air block inside this chunk and piece with air. */
    private void clear(class_5281 world, class_3341 chunkBox, int x, int y, int z) {
        class_2338 p = new class_2338(x, y, z);
        if (chunkBox.method_14662(p) && this.field_15315.method_14662(p)
                && !world.method_8320(p).method_26215()) {
            world.method_8652(p, AIR, 2);
        }
    }

    /** Places a spawner for the given mob. */
    private void spawner(class_5281 world, class_3341 chunkBox, class_5819 random,
            int x, int y, int z, class_1299<?> mob) {
        class_2338 p = new class_2338(x, y, z);
        if (chunkBox.method_14662(p) && this.field_15315.method_14662(p)) {
            // The block entity is read back after the block is placed and is configured only if it
            // has the expected type.
            world.method_8652(p, class_2246.field_10260.method_9564(), 2);
            if (world.method_8321(p) instanceof class_2636 spawner) {
                spawner.method_46408(mob, random);
            }
        }
    }

    /** Places a chest with the given loot table and facing. */
    private void chest(class_5281 world, class_3341 chunkBox, int x, int y, int z,
            class_5321<class_52> loot, long lootSeed, class_2350 facing) {
        class_2338 p = new class_2338(x, y, z);
        if (chunkBox.method_14662(p) && this.field_15315.method_14662(p)) {
            // Facing goes on the block state, while the loot key and seed go on the block entity
            // read back after placement.
            world.method_8652(p, class_2246.field_10034.method_9564()
                    .method_11657(class_2281.field_10768, facing), 2);
            if (world.method_8321(p) instanceof class_2595 chest) {
                chest.method_54867(loot, lootSeed);
            }
        }
    }

    private void park(class_5281 world, class_3341 chunkBox, Random rnd) {
        class_2680 log = class_2246.field_10431.method_9564();
        class_2680 leaves = class_2246.field_10503.method_9564().method_11657(class_2397.field_11200, true);
        // 4..7 trees, with trunks at local 8..20 on both axes and heights of 4..6. All draws
        // happen before any clipping.
        int trees = 4 + rnd.nextInt(4);
        for (int i = 0; i < trees; i++) {
            int x = ox + ROAD + 3 + rnd.nextInt(13);
            int z = oz + ROAD + 3 + rnd.nextInt(13);
            int h = 4 + rnd.nextInt(3);
            for (int y = 1; y <= h; y++) {
                put(world, chunkBox, x, groundY + y, z, log);
            }
            for (int dx = -2; dx <= 2; dx++) {
                for (int dy = -1; dy <= 2; dy++) {
                    for (int dz = -2; dz <= 2; dz++) {
                        // Leaves fill cells within squared distance 5 of the trunk top, from one
                        // below it to two above. The trunk column at or below the top is skipped,
                        // so the log stays; e.g. (2,0,1) gives 5 and is placed, while (2,1,1)
                        // gives 6 and is not.
                        if (dx * dx + dy * dy + dz * dz <= 5 && (dx != 0 || dz != 0 || dy > 0)) {
                            put(world, chunkBox, x + dx, groundY + h + dy, z + dz, leaves);
                        }
                    }
                }
            }
        }
        // 20 attempts at local 6..22. The flower is drawn before the position check, so rnd
        // advances the same in every chunk, and a flower goes only on an empty cell just above the
        // surface.
        for (int i = 0; i < 20; i++) {
            int x = ox + ROAD + 1 + rnd.nextInt(17);
            int z = oz + ROAD + 1 + rnd.nextInt(17);
            class_2680 flower = rnd.nextBoolean()
                    ? class_2246.field_10449.method_9564() : class_2246.field_10182.method_9564();
            // Only on empty cells, so tree trunks are not overwritten.
            class_2338 p = new class_2338(x, groundY + 1, z);
            if (chunkBox.method_14662(p) && world.method_8320(p).method_26215()) {
                put(world, chunkBox, x, groundY + 1, z, flower);
            }
        }
    }

    /** A shallow crater with a sleeping armored kaiju, four leaning columns and two chests. */
    private void lair(class_5281 world, class_3341 chunkBox, Random rnd) {
        int cx = ox + 14;
        int cz = oz + 14;
        // maxDepth is at most LAIR_DEPTH and at least 1, and the middle term keeps the floor two
        // above world.method_31607(). E.g. groundY 64 with -64 gives 126, so the depth is 4.
        int maxDepth = Math.max(1, Math.min(LAIR_DEPTH, groundY - world.method_31607() - 2));
        // The first block appears twice among the five entries, so it covers about two fifths of
        // the floor; a hash of the position picks the entry.
        class_2680[] floor = {class_2246.field_10253.method_9564(), class_2246.field_10255.method_9564(),
                class_2246.field_28685.method_9564(), class_2246.field_37556.method_9564(),
                class_2246.field_10253.method_9564()};
        for (int dx = -11; dx <= 11; dx++) {
            for (int dz = -11; dz <= 11; dz++) {
                double d = Math.sqrt(dx * dx + dz * dz) / LAIR_RADIUS;
                int x = cx + dx;
                int z = cz + dz;
                if (d < 1.0) {
                    // depth falls off with the square of d: at the centre it is maxDepth, and 5
                    // blocks out d² = 25 / 90.25 ≈ 0.28, so 4 × 0.72 ≈ 2.9 rounds to 3. Cells from
                    // groundY down to groundY - depth + 1 become air, and groundY - depth gets the
                    // floor block.
                    int depth = Math.max(1, Math.round(maxDepth * (float) (1 - d * d)));
                    for (int y = 0; y > -depth; y--) {
                        put(world, chunkBox, x, groundY + y, z, AIR);
                    }
                    int depthY = groundY - depth;
                    put(world, chunkBox, x, depthY, z,
                            floor[Math.floorMod(x * 31 + z * 17, floor.length)]);
                } else if (d < 1.25) {
                    // Rim: blocks scattered around the crater edge.
                    long h = x * 341873128712L + z * 132897987541L ^ seed;
                    if ((h & 3L) == 0L) {
                        put(world, chunkBox, x, groundY + 1, z,
                                ((h >> 2) & 1L) == 0L ? class_2246.field_10253.method_9564()
                                        : class_2246.field_10445.method_9564());
                    }
                }
            }
        }
        // Four leaning columns rising from the crater floor.
        for (int i = 0; i < 4; i++) {
            // Columns stand at x offsets -6, -3, 0 and 3 on the line cz + 5. depth repeats the
            // crater formula for that spot, so baseY is the lowest air cell there; e.g. offset -6
            // gives 61 / 90.25 ≈ 0.68, so 4 × 0.32 ≈ 1.3 and depth 1. The top two blocks shift one
            // and two cells toward -z, which makes the lean.
            int bx = cx - 6 + i * 3;
            int bz = cz + 5;
            int depth = Math.max(1, Math.round(maxDepth
                    * (1 - ((bx - cx) * (bx - cx) + 25) / (LAIR_RADIUS * LAIR_RADIUS))));
            int baseY = groundY - depth + 1;
            for (int k = 0; k < 4; k++) {
                int z = bz - (k >= 2 ? k - 1 : 0);
                put(world, chunkBox, bx, baseY + k, z, class_2246.field_10166.method_9564());
            }
        }
        put(world, chunkBox, cx + 5, groundY - 1, cz - 4, class_2246.field_10481.method_9564());
        put(world, chunkBox, cx - 4, groundY - 2, cz - 5, class_2246.field_10166.method_9564());
        put(world, chunkBox, cx - 4, groundY - 1, cz - 5, class_2246.field_10166.method_9564());
        // Both loot seeds are drawn from rnd in every chunk, before the occupant's yaw.
        chest(world, chunkBox, cx + 6, groundY - 1, cz + 3, CITY_CHEST, rnd.nextLong(),
                class_2350.field_11039);
        chest(world, chunkBox, cx - 7, groundY - 1, cz - 2, CITY_CHEST, rnd.nextLong(),
                class_2350.field_11034);

        // The sleeping occupant at the crater's centre.
        class_2338 bed = new class_2338(cx, groundY - maxDepth + 1, cz);
        if (chunkBox.method_14662(bed)) {
            ArmoredKaijuEntity kaiju = (ArmoredKaijuEntity) KaijuEntities.ARMORED_KAIJU
                    .method_5883(world.method_8410(), class_3730.field_16474);
            // A null from method_5883 skips the spawn. Otherwise the kaiju is placed at the block
            // centre, given its home and sleeping state, initialised with method_5943 and added
            // with method_30771.
            if (kaiju != null) {
                kaiju.method_5808(cx + 0.5, bed.method_10264(), cz + 0.5, rnd.nextFloat() * 360f, 0f);
                kaiju.setHome(bed);
                kaiju.setSleeping(true);
                kaiju.method_5943(world, world.method_8404(bed), class_3730.field_16474, null);
                world.method_30771(kaiju);
            }
        }
    }

    /** A rooftop nest with a sky kaiju perched at its centre. */
    private void nest(class_5281 world, class_3341 chunkBox, Random rnd, int nx, int roofY, int nz) {
        double cx = nx + 0.5;
        double cz = nz + 0.5;
        // Cells closer than 2.6 replace the roof slab at roofY - 1, using the first block where x
        // + z is a multiple of 3. The ring from 2.6 to 3.4 gets a block at roofY on three draws in
        // four. The rnd draws depend only on the offsets, so every chunk consumes the same number.
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                double d = Math.sqrt(dx * dx + dz * dz);
                int x = nx + dx;
                int z = nz + dz;
                if (d < 2.6) {
                    put(world, chunkBox, x, roofY - 1, z,
                            (x + z) % 3 == 0 ? class_2246.field_10113.method_9564()
                                    : class_2246.field_10359.method_9564());
                } else if (d < 3.4 && rnd.nextInt(4) != 0) {
                    put(world, chunkBox, x, roofY, z,
                            rnd.nextInt(3) == 0 ? class_2246.field_10166.method_9564()
                                    : class_2246.field_10359.method_9564());
                }
            }
        }
        class_2338 perch = new class_2338(nx, roofY, nz);
        // Only the chunk holding the perch spawns the sky kaiju, at a fixed yaw of 225; no rnd is
        // used here.
        if (chunkBox.method_14662(perch)) {
            SkyKaijuEntity kaiju = (SkyKaijuEntity) KaijuEntities.SKY_KAIJU.method_5883(
                    world.method_8410(), class_3730.field_16474);
            if (kaiju != null) {
                kaiju.method_5808(cx, roofY, cz, 225f, 0f);
                kaiju.setHome(perch);
                kaiju.method_5943(world, world.method_8404(perch), class_3730.field_16474, null);
                world.method_30771(kaiju);
            }
        }
    }

    private void plaza(class_5281 world, class_3341 chunkBox) {
        // Draws around the shared centre (cityX, cityZ) rather than this lot's origin, so each
        // PLAZA piece writes only the part of the same plaza inside its own box. The pedestal is
        // the disc dx² + dz² ≤ 10; e.g. (3, 1) is in and (3, 2) is out.
        class_2680 pedestal = class_2246.field_23874.method_9564();
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                if (dx * dx + dz * dz <= 10) {
                    put(world, chunkBox, cityX + dx, groundY + 1, cityZ + dz, pedestal);
                }
            }
        }
        put(world, chunkBox, cityX, groundY + 2, cityZ, KaijuMod.SUMMONING_ALTAR.method_9564());
        // Four posts around the altar.
        for (int i = 0; i < 4; i++) {
            // i % 2 and i / 2 map 0..3 onto the four sign pairs of (±3, ±3). These lie outside the
            // pedestal disc (9 + 9 = 18 > 10), so the posts stand on the plaza surface.
            int x = cityX + ((i % 2) * 2 - 1) * 3;
            int z = cityZ + ((i / 2) * 2 - 1) * 3;
            put(world, chunkBox, x, groundY + 1, z, class_2246.field_23865.method_9564());
            put(world, chunkBox, x, groundY + 2, z, class_2246.field_23865.method_9564());
            put(world, chunkBox, x, groundY + 3, z, class_2246.field_22110.method_9564());
        }
        // Eight pillars on a ring around the plaza centre.
        for (int i = 0; i < 8; i++) {
            // Angles step by 45 degrees at radius 16, and class_3532.method_15357 turns the
            // offsets into whole blocks. Each pillar is 7 tall, with a cap at groundY + 8.
            double a = i * Math.PI / 4.0;
            int x = cityX + class_3532.method_15357(Math.cos(a) * 16);
            int z = cityZ + class_3532.method_15357(Math.sin(a) * 16);
            for (int y = 1; y <= 7; y++) {
                put(world, chunkBox, x, groundY + y, z, class_2246.field_10437.method_9564());
            }
            put(world, chunkBox, x, groundY + 8, z, class_2246.field_10174.method_9564());
        }
    }
}
