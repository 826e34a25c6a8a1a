// Plain stand-in of Minecraft's SpawnGroup for running the mod here.
package net.minecraft;

public enum class_1311 {
    field_6302, field_17715
}
