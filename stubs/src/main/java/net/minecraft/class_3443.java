// Plain stand-in of Minecraft's StructurePiece for running the mod here.
package net.minecraft;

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
