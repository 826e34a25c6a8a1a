// Plain stand-in of Minecraft's Unit for running the mod here.
package net.minecraft;

public enum class_3902 {
    field_17274
}
