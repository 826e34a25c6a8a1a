// Plain stand-in of Minecraft's ChunkPos for running the mod here.
package net.minecraft;

public class class_1923 {
    private final int x;
    private final int z;

    public class_1923(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public int method_33940() {
        return (x << 4) + 8;
    }

    public int method_33942() {
        return (z << 4) + 8;
    }
}
