// Plain stand-in of Minecraft's UseAction for running the mod here.
package net.minecraft;

public enum class_1839 {
    field_8952
}
