// Plain stand-in of Minecraft's ChunkGenerator for running the mod here.
package net.minecraft;

import java.util.function.IntBinaryOperator;

public class class_2794 {
    private final int seaLevel;
    private final IntBinaryOperator surfaceHeight;

    public class_2794(int seaLevel, IntBinaryOperator surfaceHeight) {
        this.seaLevel = seaLevel;
        this.surfaceHeight = surfaceHeight;
    }

    public int method_18028(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) {
        return surfaceHeight.applyAsInt(x, z);
    }

    public int method_16398() {
        return seaLevel;
    }
}
