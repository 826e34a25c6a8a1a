// Plain stand-in of Minecraft's FluidState for running the mod here.
package net.minecraft;

public final class class_3610 {
    private final class_2680 blockState;

    class_3610(class_2680 blockState) {
        this.blockState = blockState;
    }

    public boolean method_15769() {
        return blockState.method_26215();
    }

    public class_2680 method_15759() {
        return blockState;
    }
}
