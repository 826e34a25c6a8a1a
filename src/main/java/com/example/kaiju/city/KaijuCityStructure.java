package com.example.kaiju.city;

import com.example.kaiju.KaijuMod;
import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3195;
import net.minecraft.class_5819;
import net.minecraft.class_7151;

/**
 * Generates a walkable city block: a fixed GRID x GRID grid of building pieces centred on the start chunk,
 * with a 2x2 plaza in the middle, one tallest tower beside the plaza, one lair on the outer ring, and edge
 * pieces that blend the surrounding terrain into the block. No city generates where the ground at the
 * centre lies below sea level.
 */
public class KaijuCityStructure extends class_3195 {
    public static final MapCodec<KaijuCityStructure> CODEC = method_42699(KaijuCityStructure::new);
    /** Pieces per side of the block grid. */
    public static final int GRID = 6;

    public KaijuCityStructure(class_3195.class_7302 config) {
        super(config);
    }

    @Override
    protected Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context) {
        class_1923 chunk = context.comp_568();
        int cx = chunk.method_33940();
        int cz = chunk.method_33942();

        int ground = context.comp_562().method_18028(cx, cz, class_2902.class_2903.field_13194,
                context.comp_569(), context.comp_564());
        // No city generates where the centre column lies below sea level.
        if (ground < context.comp_562().method_16398()) {
            return Optional.empty();
        }
        class_2338 pivot = new class_2338(cx, ground, cz);

        return Optional.of(new class_3195.class_7150(pivot, collector -> {
            class_5819 random = context.comp_566();
            // GRID x GRID pads at a 24-block pitch, centred on the chunk's centre.
            int size = GRID * CityPiece.LOT;
            // Subtracting half the grid puts the chunk centre in the middle of the block.
            int minX = cx - size / 2;
            int minZ = cz - size / 2;

            // With GRID 6, mid is 3 and the plaza occupies cells 2..3 on both axes.
            int mid = GRID / 2;
            // The tallest tower takes one of the eight cells bordering the plaza.
            int[][] around = {{mid - 2, mid - 1}, {mid - 2, mid}, {mid + 1, mid - 1}, {mid + 1, mid},
                    {mid - 1, mid - 2}, {mid, mid - 2}, {mid - 1, mid + 1}, {mid, mid + 1}};
            int[] tallest = around[random.method_43048(around.length)];
            // The lair takes one of the 20 cells of the outer ring, counted around from the corner at (0, 0).
            int edge = random.method_43048(20);
            // 0-5 run along j=0, 6-10 down i=5, 11-15 back along j=5, 16-19 up i=0. Example: 7
            // gives (5,2) and 13 gives (2,5). The mapping assumes GRID 6. These cells never
            // overlap the plaza or the tallest candidates.
            int[] lair = edge < 6 ? new int[]{edge, 0}
                    : edge < 11 ? new int[]{5, edge - 6 + 1}
                    : edge < 16 ? new int[]{15 - edge, 5} : new int[]{0, 20 - edge};

            for (int i = 0; i < GRID; i++) {
                for (int j = 0; j < GRID; j++) {
                    boolean plaza = (i == mid - 1 || i == mid) && (j == mid - 1 || j == mid);
                    CityPiece.Kind kind;
                    if (plaza) {
                        kind = CityPiece.Kind.PLAZA;
                    } else if (i == tallest[0] && j == tallest[1]) {
                        kind = CityPiece.Kind.TALLEST;
                    } else if (i == lair[0] && j == lair[1]) {
                        kind = CityPiece.Kind.LAIR;
                    } else {
                        float r = random.method_43057();
                        // 55% towers, 30% mid, 15% parks.
                        kind = r < 0.55F ? CityPiece.Kind.TOWER : r < 0.85F ? CityPiece.Kind.MID : CityPiece.Kind.PARK;
                    }
                    // No road runs through the inside of the plaza.
                    boolean roadW = !plaza || i != mid;
                    boolean roadN = !plaza || j != mid;
                    // Random draws happen in a fixed order, so reordering them changes every city
                    // produced for a given seed.
                    collector.method_35462(new CityPiece(kind, random.method_43055(), ground, minX + i * CityPiece.LOT,
                            minZ + j * CityPiece.LOT, roadW, roadN, i == GRID - 1, j == GRID - 1, cx, cz));
                }
            }

            // The inclusive bounds take in the trailing road of the last row and column.
            for (CityEdgePiece skirt : CityEdgePiece.around(ground, minX, minZ, minX + size + CityPiece.ROAD - 1,
                    minZ + size + CityPiece.ROAD - 1, random.method_43055())) {
                collector.method_35462(skirt);
            }
        }));
    }

    @Override
    public class_7151<?> method_41618() {
        return KaijuMod.CITY_STRUCTURE;
    }
}
