// Plain stand-in of Minecraft's HeightLimitView for running the mod here.
package net.minecraft;

@FunctionalInterface
public interface class_5539 {
    int method_31607();
}
