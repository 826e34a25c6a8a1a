/*
 * Builds a seeded furnishing plan for one square room and emits every block, chest and spawner
 * through a Sink. The int grid records which cells are free, walled, reserved, used or doors. Each
 * layout routine first lays walls and reserved walkways, then calls small placement helpers that
 * check a cell is free, mark it and write a state, so the order of calls decides who wins a cell.
 * Apartment and office layouts build one half twice, toggling flip so the second pass lands
 * mirrored on the other half. All random choices come from one Random seeded per room, so the same
 * arguments give the same sequence of Sink calls.
 */
package com.example.kaiju.city;

import com.example.kaiju.KaijuEntities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.stream.IntStream;

import net.minecraft.class_1299;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2350;
import net.minecraft.class_2389;
import net.minecraft.class_2415;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2738;
import net.minecraft.class_2741;
import net.minecraft.class_2742;
import net.minecraft.class_2756;
import net.minecraft.class_2771;
import net.minecraft.class_3532;
import net.minecraft.class_3708;
import net.minecraft.class_3749;
import net.minecraft.class_5544;
import net.minecraft.class_5556;

/**
 * Deterministic room decorator: given a room size and a use, it places furniture,
 * fixtures and loot by writing into a {@link Sink}. No world access.
 *
 * <p>Coordinates written to the {@link Sink} are relative to the room centre (0,0);
 * {@code flip} mirrors placements along x for the second half of symmetric layouts,
 * which is why all writes go through {@link #put} and reads through {@link #get}.
 */
final class Interior {
    /**
     * Receives every output. Vertical offsets are relative to floor level: dy -1 is the floor
     * layer, and furniture sits at 0 to 2. The x values reaching the Sink are already mirrored
     * when flip is set.
     */
    interface Sink {
        void put(int x, int dy, int z, class_2680 state);

        /**
         * lootSeed is drawn from the room's Random, and treasure is passed through unchanged from
         * furnish.
         */
        void chest(int x, int dy, int z, class_2350 facing, long lootSeed, boolean treasure);

        /**
         * Called at most once per room, only from the ruin pass.
         */
        void spawner(int x, int dy, int z, class_1299<?> type);
    }

    /**
     * furnish replaces APARTMENT, OFFICE and STORAGE with STORAGE when in is below 4; LOBBY and
     * SHOP keep their own layout at any size.
     */
    enum Use { LOBBY, SHOP, APARTMENT, OFFICE, STORAGE }

    /** Materials for one furnishing pass, rolled per building so interiors vary. */
    record Style(class_2680 partition, class_2248 door, class_2248 sofa, int wood,
                 class_2248 homeFloor, class_2248 workFloor, class_2248 lobbyFloor,
                 class_2248 counter, class_2248 runner) {
        /**
         * Uses the caller's Random, not the room seed, so one Style can be shared by every room of
         * a building. wood is an index drawn from WOOD_SLABS.length and reused for the fence,
         * plate and stair arrays.
         */
        static Style random(Random r) {
            return new Style(pick(r, PARTITIONS).method_9564(), pick(r, DOORS),
                    pick(r, SOFAS), r.nextInt(WOOD_SLABS.length),
                    pick(r, HOME_FLOORS), pick(r, WORK_FLOORS), pick(r, LOBBY_FLOORS),
                    pick(r, COUNTERS), pick(r, RUNNERS));
        }
    }

    /**
     * These pools are only sampled through pick or indexing, so reordering them changes which
     * block a given seed produces.
     */
    private static final class_2248[] PARTITIONS = { class_2246.field_10107, class_2246.field_9978,
            class_2246.field_10172, class_2246.field_10611, class_2246.field_10148,
            class_2246.field_27114 };
    private static final class_2248[] DOORS = { class_2246.field_10149, class_2246.field_10521,
            class_2246.field_10352, class_2246.field_10403, class_2246.field_10627 };
    private static final class_2248[] SOFAS = { class_2246.field_10451, class_2246.field_10497,
            class_2246.field_10616, class_2246.field_23861, class_2246.field_22099,
            class_2246.field_22098 };
    /**
     * WOOD_SLABS, WOOD_FENCES, WOOD_PLATES and WOOD_STAIRS are parallel arrays indexed by
     * style.wood, so all four must keep the same length (five each).
     */
    private static final class_2248[] WOOD_SLABS = { class_2246.field_10119, class_2246.field_10071,
            class_2246.field_10257, class_2246.field_10500, class_2246.field_10617 };
    private static final class_2248[] WOOD_FENCES = { class_2246.field_10620, class_2246.field_10020,
            class_2246.field_10299, class_2246.field_10132, class_2246.field_10319 };
    private static final class_2248[] WOOD_PLATES = { class_2246.field_10484,
            class_2246.field_10332, class_2246.field_10592,
            class_2246.field_10470, class_2246.field_10026 };
    private static final class_2248[] WOOD_STAIRS = { class_2246.field_10563, class_2246.field_10569,
            class_2246.field_10408, class_2246.field_10616, class_2246.field_10122 };
    private static final class_2248[] HOME_FLOORS = { class_2246.field_10161,
            class_2246.field_9975, class_2246.field_10148, class_2246.field_10075,
            class_2246.field_10250 };
    private static final class_2248[] WORK_FLOORS = { class_2246.field_10172, class_2246.field_10093,
            class_2246.field_10360, class_2246.field_10038 };
    private static final class_2248[] LOBBY_FLOORS = { class_2246.field_10346,
            class_2246.field_9978, class_2246.field_28892, class_2246.field_27114 };
    private static final class_2248[] COUNTERS = { class_2246.field_9978, class_2246.field_28892,
            class_2246.field_10075, class_2246.field_10093 };
    private static final class_2248[] RUNNERS = { class_2246.field_10536, class_2246.field_10043,
            class_2246.field_10591, class_2246.field_10338 };
    /**
     * Sampled separately for each rug, so one room can have rugs in different colours.
     */
    private static final class_2248[] CARPETS = { class_2246.field_10536, class_2246.field_10591,
            class_2246.field_10043, class_2246.field_10338, class_2246.field_10473,
            class_2246.field_10209, class_2246.field_10433, class_2246.field_10466 };
    private static final class_2248[] BEDS = { class_2246.field_10069, class_2246.field_10527,
            class_2246.field_10120, class_2246.field_10141, class_2246.field_10621,
            class_2246.field_10561, class_2246.field_10356, class_2246.field_10019 };
    private static final class_2248[] PLANTS = { class_2246.field_10128,
            class_2246.field_10586, class_2246.field_33918, class_2246.field_33919,
            class_2246.field_10192, class_2246.field_10018 };
    private static final class_2248[] FLOWERS = { class_2246.field_10598, class_2246.field_10151,
            class_2246.field_10354, class_2246.field_9981, class_2246.field_10162,
            class_2246.field_10074 };

    // Grid values.
    private static final int FREE = 0;
    /**
     * get also returns WALL for any cell outside the room, so edge checks treat the boundary as a
     * wall.
     */
    private static final int WALL = 1;
    private static final int KEEP = 2; // reserved walkway (doorways, corridors)
    /**
     * Set by place before the abandoned roll, so a skipped piece still blocks its cell.
     */
    private static final int USED = 3;
    /**
     * light skips DOOR cells, and free() rejects them like walls.
     */
    private static final int DOOR = 4;

    /**
     * k runs from 0 to 5, so three of the six outcomes (half) give SPAWNLING and the other three
     * mob types get one outcome each; for example, k = 4 selects field_6137.
     */
    private static class_1299<?> spawnerMob(Random r) {
        int k = r.nextInt(6);
        return k < 3 ? KaijuEntities.SPAWNLING
                : k == 3 ? class_1299.field_6051
                : k == 4 ? class_1299.field_6137 : class_1299.field_6079;
    }

    private final Sink sink;
    private final Random r;
    private final Style style;
    /**
     * Half-width of the room: cells run from -in to in, so in = 4 gives a 9 by 9 grid with index x
     * + in.
     */
    private final int in;
    private final boolean abandoned;
    private final boolean treasure;
    /**
     * Indexed as grid[px(x) + in][z + in]; every access goes through get and set so the mirror is
     * applied.
     */
    private final int[][] grid;
    /**
     * Read by get, set, put and chest, so it must be false except during a mirrored pass;
     * apartments and offices reset it after their loops.
     */
    private boolean flip;

    private Interior(Sink sink, long seed, Style style, int in,
                     boolean abandoned, boolean treasure) {
        this.sink = sink;
        // The room has its own Random, so its layout does not depend on how many draws other rooms
        // or the caller made.
        this.r = new Random(seed);
        this.style = style;
        this.in = in;
        this.abandoned = abandoned;
        this.treasure = treasure;
        // All cells start at FREE (0), Java's default for a new int array.
        this.grid = new int[in * 2 + 1][in * 2 + 1];
    }

    /** Furnish one room; rooms with {@code in < 2} stay empty, and small rooms other than
     *  lobbies and shops fall back to storage. */
    static void furnish(Sink sink, long seed, Style style, Use use, int in,
                        boolean abandoned, boolean treasure) {
        // With in = 1 the whole grid would be the core, so nothing at all is emitted.
        if (in < 2) return;
        Interior room = new Interior(sink, seed, style, in, abandoned, treasure);
        // core must run before any layout so the centre 3 by 3 is already WALL when furniture
        // looks for free cells.
        room.core();
        // For example, an OFFICE with in = 3 is furnished as STORAGE, while a LOBBY with in = 3
        // keeps the lobby layout.
        switch (in < 4 && use != Use.LOBBY && use != Use.SHOP ? Use.STORAGE : use) {
            case LOBBY -> room.lobby();
            case SHOP -> room.shop();
            case APARTMENT -> room.apartments();
            case OFFICE -> room.offices();
            case STORAGE -> room.storage();
        }
        // Runs last so it sees the final grid: only cells still FREE can get the spawner, and USED
        // cells get debris on top.
        if (abandoned) room.ruin();
    }

    // --- plumbing ---

    private int px(int x) { return flip ? -x : x; }

    /**
     * A square test on both axes, so corners count as inside.
     */
    private boolean inside(int x, int z) {
        return Math.abs(x) <= in && Math.abs(z) <= in;
    }

    /**
     * Reads through the mirror, so a flipped pass sees the cells it already wrote.
     */
    private int get(int x, int z) {
        return inside(x, z) ? grid[px(x) + in][z + in] : WALL;
    }

    /**
     * Writes outside the room are silently dropped.
     */
    private void set(int x, int z, int v) {
        if (inside(x, z)) grid[px(x) + in][z + in] = v;
    }

    private boolean free(int x, int z) {
        return get(x, z) == FREE;
    }

    /**
     * Only a FREE cell becomes KEEP; walls, doors and furniture are never overwritten. KEEP then
     * fails free(), which keeps furniture, rugs and debris off the walkway.
     */
    private void keep(int x, int z) {
        if (free(x, z)) set(x, z, KEEP);
    }

    /**
     * When flip is set, both x and the state are mirrored (the state through method_26185), so
     * direction-dependent blocks still face correctly in the mirrored half.
     */
    private void put(int x, int dy, int z, class_2680 state) {
        sink.put(px(x), dy, z, flip ? state.method_26185(class_2415.field_11301) : state);
    }

    /**
     * Returns false both when the cell is taken and when an abandoned room drops the piece, so
     * callers only stack a top item on a real placement. The 30% roll is drawn only in abandoned
     * rooms.
     */
    private boolean place(int x, int z, class_2680 state) {
        if (!free(x, z)) return false;
        set(x, z, USED);
        if (abandoned && r.nextFloat() < 0.3f) return false; // abandoned rooms lose some furniture
        put(x, 0, z, state);
        return true;
    }

    /**
     * Uniform choice; an empty array would make nextInt throw.
     */
    private static <T> T pick(Random r, T[] array) {
        return array[r.nextInt(array.length)];
    }

    /**
     * Sets the property class_2741.field_12481 to d on the block's default state.
     */
    private static class_2680 facing(class_2248 block, class_2350 d) {
        return block.method_9564().method_11657(class_2741.field_12481, d);
    }

    // --- shared ---

    private void core() {
        // central 3x3 core, never furnished
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++) set(x, z, WALL);
        keep(0, 2); // keep the cell in front of the core clear
    }

    /**
     * Writes at dy -1 under every cell outside the core, whatever the grid holds, so walls and
     * doorways also get flooring.
     */
    private void floor(class_2248 block) {
        for (int x = -in; x <= in; x++)
            for (int z = -in; z <= in; z++)
                if (Math.abs(x) > 1 || Math.abs(z) > 1)
                    put(x, -1, z, block.method_9564());
    }

    /**
     * Marks the cell WALL in the grid and stacks the partition three blocks high, dy 0 to 2.
     */
    private void wall(int x, int z) {
        set(x, z, WALL);
        for (int dy = 0; dy <= 2; dy++) put(x, dy, z, style.partition);
    }

    /**
     * Overwrites the cell with DOOR even when it was WALL, which is how doorways are cut into
     * walls laid just before.
     */
    private void door(int x, int z, class_2350 facing) {
        set(x, z, DOOR);
        // ox is 1 when the facing's axis is field_11048, otherwise oz is 1; the two kept cells lie
        // on either side of the door along that axis, so the passage through it stays clear.
        int ox = facing.method_10166() == class_2350.class_2351.field_11048 ? 1 : 0;
        int oz = 1 - ox;
        keep(x - ox, z - oz);
        keep(x + ox, z + oz);
        // Half of the doors in abandoned rooms become empty openings; the coin is only drawn when
        // abandoned, so intact rooms use no extra draws.
        if (abandoned && r.nextBoolean()) {
            put(x, 0, z, class_2246.field_10124.method_9564());
            put(x, 1, z, class_2246.field_10124.method_9564());
        } else {
            // field_10945 is set to the abandoned flag, and the two stacked states at dy 0 and 1
            // differ only in field_10946.
            class_2680 door = style.door.method_9564()
                    .method_11657(class_2323.field_10938, facing).method_11657(class_2323.field_10945, abandoned);
            put(x, 0, z, door.method_11657(class_2323.field_10946, class_2756.field_12607));
            put(x, 1, z, door.method_11657(class_2323.field_10946, class_2756.field_12609));
        }
        // Fills dy 2 with partition so the doorway matches the three-high walls.
        put(x, 2, z, style.partition);
    }

    /**
     * Does not check or mark the grid, so lights can hang at dy 2 above furniture, and one placed
     * again on the same cell just repeats the write. Cells outside the room read as WALL and are
     * skipped.
     */
    private void light(int x, int z) {
        if (abandoned || get(x, z) == WALL || get(x, z) == DOOR) return;
        put(x, 2, z, class_2246.field_16541.method_9564().method_11657(class_3749.field_16545, true));
    }

    /**
     * Goes through place, so seats also obey the free check and the abandoned drop.
     */
    private boolean chair(int x, int z, class_2350 back, class_2248 stairs) {
        return place(x, z, stairs.method_9564()
                .method_11657(class_2510.field_11571, back));
    }

    /**
     * An occupied centre returns before any chair is tried. Chairs are only counted when placed,
     * so a blocked side passes its seat to the next shuffled side: with chairs = 3 and one side
     * taken, the other three sides each get a seat.
     */
    private void table(int x, int z, int chairs) {
        if (!free(x, z)) return;
        if (place(x, z, WOOD_FENCES[style.wood].method_9564()))
            put(x, 1, z, WOOD_PLATES[style.wood].method_9564());
        List<class_2350> sides = new ArrayList<>(List.of(
                class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039));
        Collections.shuffle(sides, r);
        for (class_2350 d : sides) {
            if (chairs <= 0) break;
            if (chair(x + d.method_10148(), z + d.method_10165(), d, WOOD_STAIRS[style.wood]))
                chairs--;
        }
    }

    /**
     * (cx, cz) is one step away from wallSide, where the chair goes. Both cells must be free or
     * nothing is placed; the chair is still tried when the abandoned roll drops the desk itself.
     */
    private void desk(int x, int z, class_2350 wallSide, boolean monitor) {
        int cx = x - wallSide.method_10148(), cz = z - wallSide.method_10165();
        if (!free(x, z) || !free(cx, cz)) return;
        if (place(x, z, WOOD_SLABS[style.wood].method_9564()
                .method_11657(class_2482.field_11501, class_2771.field_12679))) {
            // The screen's orientation follows the axis of wallSide.method_10170(), not the wall
            // side itself.
            if (monitor) put(x, 1, z, screen(wallSide.method_10170().method_10166()));
            else deskTop(x, z);
        }
        chair(cx, cz, wallSide.method_10153(), WOOD_STAIRS[style.wood]);
    }

    /**
     * f below 0.35 gives the first item (35%), 0.35 to 0.65 a flower (30%), 0.65 to 0.8 a
     * field_27100 with a count of 1 to 3 (15%, only when not abandoned), and anything else leaves
     * the top bare.
     */
    private void deskTop(int x, int z) {
        float f = r.nextFloat();
        if (f < 0.35f) put(x, 1, z, class_2246.field_16541.method_9564());
        else if (f < 0.65f) put(x, 1, z, pick(r, FLOWERS).method_9564());
        else if (f < 0.8f && !abandoned)
            put(x, 1, z, class_2246.field_27100.method_9564()
                    .method_11657(class_5544.field_27174, 1 + r.nextInt(3))
                    .method_11657(class_5544.field_27175, true));
    }

    /**
     * Sets one pair of class_2389's boolean properties for axis field_11048 and the other pair for
     * any other axis.
     */
    private static class_2680 screen(class_2350.class_2351 axis) {
        class_2680 pane = class_2246.field_10070.method_9564();
        return axis == class_2350.class_2351.field_11048
                ? pane.method_11657(class_2389.field_10907, true).method_11657(class_2389.field_10903, true)
                : pane.method_11657(class_2389.field_10905, true).method_11657(class_2389.field_10904, true);
    }

    private void plant(int x, int z) {
        place(x, z, pick(r, PLANTS).method_9564());
    }

    /**
     * Two high; the upper block is written only when the lower one is actually placed.
     */
    private void bookshelf(int x, int z) {
        if (place(x, z, class_2246.field_10504.method_9564()))
            put(x, 1, z, class_2246.field_10504.method_9564());
    }

    /**
     * The same state with the same front is stacked at dy 0 and 1.
     */
    private void cabinet(int x, int z, class_2350 front) {
        class_2680 barrel = class_2246.field_16328.method_9564()
                .method_11657(class_3708.field_16320, front);
        if (place(x, z, barrel)) put(x, 1, z, barrel);
    }

    /**
     * Unlike place, there is no abandoned drop here, so a free cell always gets its chest.
     */
    private void chest(int x, int z, class_2350 front) {
        long lootSeed = r.nextLong(); // keep the shared rng in sync either way
        if (!free(x, z)) return;
        set(x, z, USED);
        // the sink bypasses put(), so mirror the east/west facing here
        class_2350 f = flip && front.method_10166() == class_2350.class_2351.field_11048
                ? front.method_10153() : front;
        sink.chest(px(x), 0, z, f, lootSeed, treasure);
    }

    /**
     * Corners may be given in any order; the rectangle is inclusive. Only FREE cells get carpet,
     * and the grid is not changed. In abandoned rooms each free cell has a 40% chance to stay
     * bare.
     */
    private void rug(int x0, int z0, int x1, int z1, class_2248 carpet) {
        for (int x = Math.min(x0, x1); x <= Math.max(x0, x1); x++)
            for (int z = Math.min(z0, z1); z <= Math.max(z0, z1); z++)
                if (free(x, z) && !(abandoned && r.nextFloat() < 0.4f))
                    put(x, 0, z, carpet.method_9564());
    }

    /**
     * Collects the free cells on the border of the inclusive rectangle and picks one uniformly;
     * for -in..in with in = 4 that border has 32 cells. It returns null, without drawing a number,
     * when none is free.
     */
    private int[] freeAlongWall(int x0, int z0, int x1, int z1) {
        List<int[]> cells = new ArrayList<>();
        for (int x = x0; x <= x1; x++)
            for (int z = z0; z <= z1; z++)
                if ((x == x0 || x == x1 || z == z0 || z == z1) && free(x, z))
                    cells.add(new int[] { x, z });
        return cells.isEmpty() ? null : cells.get(r.nextInt(cells.size()));
    }

    /**
     * Checks the four neighbours in a fixed order and returns the first that reads WALL; the
     * outside counts as wall, so room-edge cells report their outer side. It returns null when no
     * neighbour is a wall.
     */
    private class_2350 wallSide(int x, int z) {
        for (class_2350 d : new class_2350[] { class_2350.field_11039, class_2350.field_11034,
                class_2350.field_11043, class_2350.field_11035 })
            if (get(x + d.method_10148(), z + d.method_10165()) == WALL) return d;
        return null;
    }

    /**
     * The chest faces away from the wall it touches, or field_11035 when no neighbour is a wall.
     */
    private void chestAlongWall(int x0, int z0, int x1, int z1) {
        int[] c = freeAlongWall(x0, z0, x1, z1);
        if (c == null) return;
        class_2350 wall = wallSide(c[0], c[1]);
        chest(c[0], c[1], wall != null ? wall.method_10153() : class_2350.field_11035);
    }

    // --- apartments ---

    private void apartments() {
        // Layout: a corridor at x = 0 from z = 2 outward between walls at x = -1 and 1, a cross
        // wall at z = -1 for |x| >= 2, and a divider at x = 0 for z <= -2, giving a living room
        // and a bedroom on each side.
        floor(style.homeFloor);
        // corridor walls
        for (int z = 2; z <= in; z++) { wall(-1, z); wall(1, z); keep(0, z); }
        // wall between living rooms and bedrooms
        for (int x = 2; x <= in; x++) { wall(-x, -1); wall(x, -1); }
        // divider between the two bedrooms
        for (int z = -in; z <= -2; z++) wall(0, z);
        // Corridor lights every third cell; in = 7 gives z = 3 and 6.
        for (int z = 3; z <= in; z += 3) light(0, z);

        // Walls are laid once before this loop; each pass then furnishes only the negative-x half,
        // and the flipped pass lands on positive x.
        for (int side = 0; side < 2; side++) { // mirrored apartment A/B
            flip = side == 1;
            // The corridor door's z runs from 2 to 2 + max(1, in - 3) - 1: in = 4 allows only z =
            // 2, in = 7 allows 2 to 5.
            door(-1, 2 + r.nextInt(Math.max(1, in - 3)), class_2350.field_11034);
            // The bedroom door's x is drawn from -2 down to -(in - 1); this needs in > 2, which
            // holds because smaller apartments become storage.
            door(-2 - r.nextInt(in - 2), -1, class_2350.field_11043);
            // Living area spans x -in..-2 and z 0..in; the bedroom below spans x -in..-1 and z
            // -in..-2.
            living(-in, 0, -2, in);
            bedroom(-in, -in, -1, -2);
        }
        flip = false;
    }

    private void living(int x0, int z0, int x1, int z1) {
        // In apartments depth is in + 1.
        int depth = z1 - z0 + 1;
        // kitchen row hugging the far wall
        int counter = class_3532.method_15340(depth - 4, 2, 4);
        // The first two states always lead the counter row, and the three extras follow in
        // shuffled order; the loop uses only the first counter entries.
        List<class_2680> run = new ArrayList<>(List.of(
                facing(class_2246.field_16334, class_2350.field_11034),
                class_2246.field_27097.method_9564().method_11657(class_5556.field_27206, 3)));
        List<class_2680> extra = new ArrayList<>(List.of(
                class_2246.field_16328.method_9564()
                        .method_11657(class_3708.field_16320, class_2350.field_11036),
                facing(class_2246.field_10181, class_2350.field_11034),
                class_2246.field_9980.method_9564()));
        Collections.shuffle(extra, r);
        run.addAll(extra);
        for (int i = 0; i < counter; i++) {
            class_2680 s = run.get(i);
            // Only an entry of block field_16328 can get a potted plant on top, and then half the
            // time, only when it was actually placed.
            if (place(x0, z0 + i, s) && s.method_27852(class_2246.field_16328) && r.nextBoolean())
                put(x0, 1, z0 + i, pick(r, PLANTS).method_9564());
        }
        // The table sits two cells in from x0 (or at x1 when the area is narrower) and one row in
        // from the counter wall.
        int tx = Math.min(x0 + 2, x1), tz = z0 + 1;
        table(tx, tz, 3);
        light(tx, tz);

        // sofa facing a tv mid-room
        int sofa = Math.max(1, Math.min(3, depth - counter - 1));
        int sz = z1 - sofa + 1;
        for (int i = 0; i < sofa; i++)
            chair(x0, sz + i, class_2350.field_11039, style.sofa);
        int mid = sz + sofa / 2;
        // A slab one cell in front of the middle sofa seat, between the sofa and the TV at x1.
        place(x0 + 1, mid, WOOD_SLABS[style.wood].method_9564());
        tv(x1, mid);
        if (free(x1, z1)) plant(x1, z1);
        // The bookshelf needs at least one free row between the table row and the sofa's first
        // row.
        if (free(x1, sz - 1) && sz - 1 > tz + 1) bookshelf(x1, sz - 1);
        rug(x0 + 1, sz, x1 - 1, z1, pick(r, CARPETS));
        // Java division truncates toward zero, so with in = 5 the x centre of -5..-2 is -7 / 2 =
        // -3.
        light((x0 + x1) / 2, (z0 + z1) / 2);
    }

    /**
     * Tries the spans z..z+1, then z-1..z, then z alone, and stops at the first span whose cells
     * are all free, even if the abandoned roll drops its parts. When no span is free, nothing is
     * placed.
     */
    private void tv(int x, int z) {
        for (int[] span : new int[][] {{ z, z + 1 }, { z - 1, z }, { z, z }})
            if (IntStream.rangeClosed(span[0], span[1])
                    .allMatch(zz -> free(x, zz))) {
                for (int zz = span[0]; zz <= span[1]; zz++)
                    if (place(x, zz, class_2246.field_16328.method_9564()
                            .method_11657(class_3708.field_16320, class_2350.field_11039)))
                        put(x, 1, zz, screen(class_2350.class_2351.field_11051));
                return;
            }
    }

    private void bedroom(int x0, int z0, int x1, int z1) {
        int width = x1 - x0 + 1;
        // In apartments width equals in, so a double bed needs in >= 5.
        boolean dbl = width >= 5;
        int bw = dbl ? 2 : 1;
        // Centres the bed; with in = 6, width 6 and bw 2 give bx = -4, beds at x -4 and -3 and
        // nightstands at -5 and -2.
        int bx = x0 + (width - bw) / 2;
        class_2248 bed = pick(r, BEDS);
        // Every bed part uses the one block picked above, so a double bed matches.
        for (int i = 0; i < bw; i++) bed(bx + i, z0, class_2350.field_11043, bed);
        nightstand(bx - 1, z0);
        nightstand(bx + bw, z0);
        light(bx + bw / 2, z0 + 2);
        cabinet(x0, z1, class_2350.field_11034);
        // The desk sits against the x1 side two rows from the head wall, capped at z1 for shallow
        // rooms.
        desk(x1, Math.min(z0 + 2, z1), class_2350.field_11034, false);
        // Treasure rooms always get a bedroom chest; other rooms get one half the time.
        if (treasure || r.nextFloat() < 0.5f) chestAlongWall(x0, z0, x1, z1);
        rug(bx - 1, z0 + 2, bx + bw, z0 + 3, pick(r, CARPETS));
    }

    /**
     * Head and foot cells must both be free. Both are marked USED directly instead of through
     * place, so the abandoned drop never leaves half a bed. The two states differ only in
     * field_9967.
     */
    private void bed(int x, int z, class_2350 head, class_2248 bed) {
        int fx = x - head.method_10148(), fz = z - head.method_10165();
        if (!free(x, z) || !free(fx, fz)) return;
        set(x, z, USED);
        set(fx, fz, USED);
        class_2680 state = bed.method_9564()
                .method_11657(class_2244.field_11177, head);
        put(x, 0, z, state.method_11657(class_2244.field_9967, class_2742.field_12560));
        put(fx, 0, fz, state.method_11657(class_2244.field_9967, class_2742.field_12557));
    }

    private void nightstand(int x, int z) {
        if (place(x, z, class_2246.field_16328.method_9564()
                .method_11657(class_3708.field_16320, class_2350.field_11036))) deskTop(x, z);
    }

    // --- offices ---

    private void offices() {
        floor(style.workFloor);
        // Reserves a three-wide walkway from the core to the z = in edge.
        for (int z = 2; z <= in; z++)
            for (int x = -1; x <= 1; x++) keep(x, z);
        int north = -in;
        // The meeting room fills every row with z <= -2, so the desk column starts at z = -1 and
        // the north desk row is skipped.
        if (in >= 5) { meetingRoom(); north = -1; }

        for (int side = 0; side < 2; side++) {
            flip = side == 1;
            for (int z = north; z <= 1; z++)
                desk(-in, z, class_2350.field_11039, (z & 1) == 0);
            if (north == -in)
                for (int x = -in + 1; x <= -1; x++)
                    desk(x, -in, class_2350.field_11043, (x & 1) == 0);
            // The column beside the core at x = -2 gets, for each cell, a bookshelf or a cabinet
            // with even odds.
            for (int z = -1; z <= 1; z++)
                if (r.nextBoolean()) bookshelf(-2, z); else cabinet(-2, z, class_2350.field_11039);
            // desk rows
            for (int d = 3; d + 1 <= in; d += 3)
                for (int x = -in; x <= -2; x++)
                    desk(x, d, class_2350.field_11043, (x + in & 1) == 0);
            plant(-in, in);
            if (r.nextBoolean()) chestAlongWall(-in, north, -2, in);
        }
        flip = false;
        // Runs unmirrored after the loop, so this item lands on the positive-x side at (2, 2), and
        // only when that cell is still free.
        if (free(2, 2)) {
            place(2, 2, class_2246.field_10085.method_9564());
            put(2, 1, 2, class_2246.field_10271.method_9564());
        }
        // Lights come last; light reads the grid only to skip walls and doors, so furniture never
        // blocks them.
        lightGrid();
    }

    /**
     * Called before the mirrored loop with flip false, so the glass wall and table span the whole
     * width.
     */
    private void meetingRoom() {
        class_2680 glass = class_2246.field_10285.method_9564()
                .method_11657(class_2389.field_10907, true).method_11657(class_2389.field_10903, true);
        for (int x = -in; x <= in; x++) {
            set(x, -2, WALL);
            for (int dy = 0; dy <= 2; dy++) put(x, dy, -2, glass);
        }
        // The door at x = 3 or -3 overwrites the glass cell with DOOR and keeps the cells on both
        // sides clear.
        door(r.nextBoolean() ? 3 : -3, -2, class_2350.field_11043);
        int depth = in - 2;
        // The table row sits in the middle of the in - 2 rows north of the glass; with in = 6 the
        // rows are -6..-3 and zt = -5, so chairs go at -6 and -4.
        int zt = -in + (depth - 1) / 2;
        for (int x = -in + 2; x <= in - 2; x++) {
            place(x, zt, WOOD_SLABS[style.wood].method_9564()
                    .method_11657(class_2482.field_11501, class_2771.field_12679));
            chair(x, zt - 1, class_2350.field_11043, WOOD_STAIRS[style.wood]);
            chair(x, zt + 1, class_2350.field_11035, WOOD_STAIRS[style.wood]);
        }
        place(-in, zt, facing(class_2246.field_16330, class_2350.field_11034));
        plant(-in, -in);
        plant(in, -in);
        for (int x = -in + 2; x <= in - 2; x += 3) light(x, zt);
    }

    /**
     * Lights on a 4-cell grid from -in + 2; with in = 6 that is x, z in -4, 0, 4, and (0, 0) is
     * skipped because the core reads as WALL.
     */
    private void lightGrid() {
        int off = 2;
        for (int x = -in + off; x <= in; x += 4)
            for (int z = -in + off; z <= in; z += 4) light(x, z);
    }

    // --- lobby / shop ---

    private void lobby() {
        floor(style.lobbyFloor);
        for (int z = 2; z <= in; z++)
            for (int x = -1; x <= 1; x++) {
                keep(x, z);
                // The runner is written at dy 0 on every walkway cell without checking the grid.
                put(x, 0, z, style.runner.method_9564());
            }
        // With in = 3, z1 = 2 < z0, so there is no counter and no items on it; the clerk's chair
        // at (-4, 2) then falls outside the room and is not placed.
        int z0 = 3, z1 = Math.min(5, in - 1);
        for (int z = z0; z <= z1; z++) place(-3, z, style.counter.method_9564());
        if (z0 <= z1) {
            // The counter-top items are written without checking whether the counter blocks below
            // were placed.
            put(-3, 1, z0, class_2246.field_16541.method_9564());
            put(-3, 1, z1, pick(r, FLOWERS).method_9564());
        }
        chair(-4, (z0 + z1) / 2, class_2350.field_11039, WOOD_STAIRS[style.wood]);
        // Sofa seats along the east wall facing inward, from z = 3 up to 5 or in.
        for (int z = 3; z <= Math.min(5, in); z++)
            chair(in, z, class_2350.field_11034, style.sofa);
        place(in - 1, 4, WOOD_SLABS[style.wood].method_9564());
        plant(in, 2);
        plant(-2, 2);
        plant(2, 2);
        // Waiting chairs against both side walls, level with the core rows.
        for (int z = -1; z <= 1; z++) {
            chair(-in, z, class_2350.field_11039, WOOD_STAIRS[style.wood]);
            chair(in, z, class_2350.field_11034, WOOD_STAIRS[style.wood]);
        }
        // The back wall row skips x = 0 for the chest below and leaves the two corners for plants.
        for (int x = -in + 1; x <= in - 1; x++)
            if (x != 0) place(x, -in, class_2246.field_16328.method_9564()
                    .method_11657(class_3708.field_16320, class_2350.field_11035));
        chest(0, -in, class_2350.field_11035);
        plant(-in, -in);
        plant(in, -in);
        lightGrid();
    }

    private void shop() {
        floor(style.lobbyFloor);
        for (int z = 2; z <= in; z++) keep(0, z);
        // Type 3 makes a cafe; types 0 to 2 choose the goods for shelves and show cases.
        int type = r.nextInt(4);
        // The counter sits at x = 3 on rows in - 2 and in - 1; with in = 2 those cells are outside
        // the room and place fails.
        for (int z = in - 2; z <= in - 1; z++)
            place(3, z, style.counter.method_9564());
        if (in >= 3) put(3, 1, in - 1, class_2246.field_16541.method_9564());
        // The seat behind the counter at x = 4 only fits when in >= 4.
        chair(4, in - 2, class_2350.field_11034, WOOD_STAIRS[style.wood]);
        if (type == 3) { // cafe: bar counter plus tables
            cafe();
        } else {
            // The west column covers the corner, so the north row starts one cell further east.
            for (int z = -in; z <= in; z++) shelf(-in, z, type, class_2350.field_11034);
            for (int x = -in + 1; x <= in; x++) shelf(x, -in, type, class_2350.field_11035);
            // centre aisles with show cases
            for (int x = -in + 2; x <= in - 2; x += 2)
                for (int z = -in + 2; z <= in - 2; z += 2)
                    if (Math.abs(x) >= 2 && (x < 2 || z < in - 3))
                        if (place(x, z, WOOD_SLABS[style.wood].method_9564()
                                .method_11657(class_2482.field_11501, class_2771.field_12679)))
                            display(x, z, type);
        }
        plant(in, -in);
        // Searches the room's whole border, whichever layout was built.
        chestAlongWall(-in, -in, in, in);
        lightGrid();
    }

    /**
     * Only called when type is 0 to 2, so the default branch serves type 2.
     */
    private void shelf(int x, int z, int type, class_2350 front) {
        switch (type) {
            case 0 -> {
                class_2680[] goods = { class_2246.field_16328.method_9564()
                        .method_11657(class_3708.field_16320, front),
                        class_2246.field_10359.method_9564(),
                        class_2246.field_46282.method_9564(),
                        class_2246.field_46283.method_9564(),
                        class_2246.field_17563.method_9564() };
                // Type 0 picks one of five goods; when it was placed, half the time a field_16328
                // facing front is stacked on top.
                if (place(x, z, goods[r.nextInt(goods.length)])
                        && r.nextBoolean())
                    put(x, 1, z, class_2246.field_16328.method_9564()
                            .method_11657(class_3708.field_16320, front));
            }
            case 1 -> {
                // Type 1 gives a field_16330 facing front one time in five and a two-high
                // bookshelf otherwise.
                if (r.nextInt(5) == 0) place(x, z, facing(class_2246.field_16330, front));
                else bookshelf(x, z);
            }
            default -> {
                // The first tool faces front.method_10170() rather than front, and the fourth also
                // sets field_12555.
                class_2680[] tools = { facing(class_2246.field_10535, front.method_10170()),
                        class_2246.field_16329.method_9564(),
                        facing(class_2246.field_16333, front),
                        facing(class_2246.field_16337, front)
                                .method_11657(class_2741.field_12555, class_2738.field_12475),
                        facing(class_2246.field_16335, front) };
                place(x, z, tools[r.nextInt(tools.length)]);
            }
        }
    }

    /**
     * Called only after the slab was placed; the item goes at dy 1 on top of it.
     */
    private void display(int x, int z, int type) {
        class_2680[] items = switch (type) {
            case 0 -> new class_2680[] { class_2246.field_10018.method_9564(),
                    class_2246.field_10183.method_9564(), pick(r, FLOWERS).method_9564() };
            case 1 -> new class_2680[] { pick(r, FLOWERS).method_9564(),
                    class_2246.field_27100.method_9564().method_11657(class_5544.field_27174, 3),
                    class_2246.field_10124.method_9564() };
            default -> new class_2680[] { class_2246.field_10582.method_9564(),
                    class_2246.field_10224.method_9564(),
                    class_2246.field_42752.method_9564(), class_2246.field_10124.method_9564() };
        };
        class_2680 item = items[r.nextInt(items.length)];
        // An entry for which method_26215 is true leaves the slab bare, so types 1 and 2 include a
        // chance of an empty case.
        if (!item.method_26215()) put(x, 1, z, item);
    }

    private void cafe() {
        for (int x = -in; x <= in; x++) {
            // floorMod keeps the four-step cycle for negative x: x = -1 maps to 3 (counter) and x
            // = -4 maps to 0.
            class_2680 s = switch (Math.floorMod(x, 4)) {
                case 0 -> facing(class_2246.field_16334, class_2350.field_11035);
                case 1 -> class_2246.field_16328.method_9564()
                        .method_11657(class_3708.field_16320, class_2350.field_11036);
                case 2 -> class_2246.field_27097.method_9564()
                        .method_11657(class_5556.field_27206, 3);
                default -> style.counter.method_9564();
            };
            place(x, -in, s);
        }
        // Tables every 3 cells; with in = 5, x and z take -3, 0, 3 and -2, 1, 4, and (0, 1) is
        // skipped because it lies within the core's 3 by 3.
        for (int x = -in + 2; x <= in - 2; x += 3)
            for (int z = -in + 3; z <= in - 1; z += 3)
                if (Math.abs(x) > 1 || Math.abs(z) > 1) { table(x, z, 2); light(x, z); }
    }

    // --- storage ---

    private void storage() {
        floor(style.workFloor);
        // Keeps a one-wide aisle from the core to the z = in edge.
        for (int z = 2; z <= in; z++) keep(0, z);
        for (int x = -in; x <= in; x++)
            for (int z = -in; z <= in; z++)
                if (Math.abs(x) == in || Math.abs(z) == in) {
                    // Occupied cells are skipped before the roll, and free ones are filled 60% of
                    // the time; the walkway end (0, in) is KEEP and is always skipped.
                    if (!free(x, z) || r.nextFloat() >= 0.6f) continue;
                    // Corners take the east or west side because |x| == in is tested first; the
                    // wall side is the outward direction, and cabinets face the opposite way, into
                    // the room.
                    class_2350 wall = Math.abs(x) == in
                            ? (x > 0 ? class_2350.field_11034 : class_2350.field_11039)
                            : (z > 0 ? class_2350.field_11035 : class_2350.field_11043);
                    // Within a filled cell, 60% get a cabinet, 20% a field_10085 and 20% a
                    // field_10593.
                    float f = r.nextFloat();
                    if (f < 0.6f) cabinet(x, z, wall.method_10153());
                    else if (f < 0.8f) place(x, z, class_2246.field_10085.method_9564());
                    else place(x, z, class_2246.field_10593.method_9564());
                }
        chestAlongWall(-in, -in, in, in);
        // With in = 2 both of these cells fall in the core and read as WALL, so the smallest
        // storage rooms stay unlit.
        light(-in + 1, 0);
        light(in - 1, 0);
    }

    // --- post-pass ---

    private void ruin() {
        // a spawner in some open cell away from the core
        List<int[]> open = new ArrayList<>();
        // One pass both collects spawner candidates and rolls rubble, so each cell draws in a
        // fixed order.
        for (int x = -in; x <= in; x++)
            for (int z = -in; z <= in; z++) {
                int v = get(x, z);
                // Candidates must still be FREE and lie outside the 5 by 5 around the centre.
                if (v == FREE && (Math.abs(x) > 2 || Math.abs(z) > 2)) open.add(new int[] { x, z });
                // Every non-wall cell, including walkways, doors and furniture, has a 12% chance
                // to have its floor replaced with one of two rubble blocks.
                if (v != WALL && r.nextFloat() < 0.12f) // rubble in the floor
                    put(x, -1, z, (r.nextBoolean() ? class_2246.field_9989 : class_2246.field_10445)
                            .method_9564());
            }
        if (!open.isEmpty()) {
            int[] c = open.get(r.nextInt(open.size()));
            set(c[0], c[1], USED);
            // flip is false after every layout, so the grid coordinates are sent to the Sink
            // without mirroring.
            sink.spawner(c[0], 0, c[1], spawnerMob(r));
        }
        // one more chest along the walls
        chestAlongWall(-in, -in, in, in);
        // scattered debris
        for (int i = 0; i < 6 + in * 3; i++) {
            int x = r.nextInt(in * 2 + 1) - in, z = r.nextInt(in * 2 + 1) - in;
            int v = get(x, z);
            // A free cell gets field_28680 at dy 0 one time in three, otherwise field_10343 at dy
            // 0 to 2. A USED cell gets field_10343 at dy 2, above any top item at dy 1. WALL, KEEP
            // and DOOR cells get nothing.
            if (v == FREE) {
                if (r.nextInt(3) == 0) put(x, 0, z, class_2246.field_28680.method_9564());
                else put(x, r.nextInt(3), z, class_2246.field_10343.method_9564());
            } else if (v == USED) put(x, 2, z, class_2246.field_10343.method_9564());
        }
    }
}
