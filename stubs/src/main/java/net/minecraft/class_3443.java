// Plain stand-in of Minecraft's StructurePiece for running the mod here.
package net.minecraft;

import java.util.List;

public abstract class class_3443 {
    protected class_3341 field_15315;

    protected class_3443(class_3773 type, int chainLength, class_3341 box) {
        this.field_15315 = box;
    }

    protected class_3443(class_3773 type, class_2487 nbt) {
        this(type, 0, new class_3341(nbt.method_68083("MinX", 0), nbt.method_68083("MinY", 0), nbt.method_68083("MinZ", 0),
                nbt.method_68083("MaxX", 0), nbt.method_68083("MaxY", 0), nbt.method_68083("MaxZ", 0)));
    }

    public class_3341 method_14935() {
        return field_15315;
    }

    /** The host's part: generates each piece once per chunk its box touches, with that chunk's box. */
    public static void placeAll(List<class_3443> pieces, class_5281 world, class_2794 generator) {
        int minX = Integer.MAX_VALUE, minZ = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE, maxZ = Integer.MIN_VALUE;
        for (class_3443 piece : pieces) {
            minX = Math.min(minX, piece.field_15315.method_35415() >> 4);
            minZ = Math.min(minZ, piece.field_15315.method_35417() >> 4);
            maxX = Math.max(maxX, piece.field_15315.method_35418() >> 4);
            maxZ = Math.max(maxZ, piece.field_15315.method_35420() >> 4);
        }
        class_3341 first = pieces.get(0).field_15315;
        class_2338 pivot = new class_2338((first.method_35415() + first.method_35418()) / 2,
                (first.method_35416() + first.method_35419()) / 2, (first.method_35417() + first.method_35420()) / 2);
        for (int cx = minX; cx <= maxX; cx++) {
            for (int cz = minZ; cz <= maxZ; cz++) {
                class_3341 chunkBox = new class_3341(cx << 4, world.method_31607(), cz << 4, (cx << 4) + 15, 319, (cz << 4) + 15);
                for (class_3443 piece : pieces) {
                    class_3341 box = piece.field_15315;
                    if (box.method_35415() <= chunkBox.method_35418() && box.method_35418() >= chunkBox.method_35415()
                            && box.method_35417() <= chunkBox.method_35420() && box.method_35420() >= chunkBox.method_35417()) {
                        piece.method_14931(world, new class_5138(), generator, new class_5820(0L), chunkBox,
                                new class_1923(cx, cz), pivot);
                    }
                }
            }
        }
    }

    public abstract void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator,
                                      class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot);

    protected abstract void method_14943(class_6625 context, class_2487 nbt);

    public class_2487 toNbt(class_6625 context) {
        class_2487 nbt = new class_2487();
        nbt.method_10569("MinX", field_15315.method_35415());
        nbt.method_10569("MinY", field_15315.method_35416());
        nbt.method_10569("MinZ", field_15315.method_35417());
        nbt.method_10569("MaxX", field_15315.method_35418());
        nbt.method_10569("MaxY", field_15315.method_35419());
        nbt.method_10569("MaxZ", field_15315.method_35420());
        method_14943(context, nbt);
        return nbt;
    }
}
