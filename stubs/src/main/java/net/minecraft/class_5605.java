// Plain stand-in of Minecraft's Dilation for running the mod here.
package net.minecraft;

public final class class_5605 {
    final float radius;

    public class_5605(float radius) {
        this.radius = radius;
    }
}
