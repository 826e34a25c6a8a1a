// Plain stand-in of Minecraft's StructurePieceType for running the mod here.
package net.minecraft;

public interface class_3773 {
    class_3443 load(class_6625 context, class_2487 nbt);

    @FunctionalInterface
    interface class_6615 extends class_3773 {
        class_3443 load(class_2487 nbt);

        default class_3443 load(class_6625 context, class_2487 nbt) {
            return load(nbt);
        }
    }
}
