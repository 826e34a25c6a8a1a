// Plain stand-in of Minecraft's MovementType for running the mod here.
package net.minecraft;

public enum class_1313 {
    field_6308
}
