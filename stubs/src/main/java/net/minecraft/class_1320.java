// Plain stand-in of Minecraft's EntityAttribute for running the mod here.
package net.minecraft;

public class class_1320 {
    final double fallback;

    public class_1320(double fallback) {
        this.fallback = fallback;
    }
}
