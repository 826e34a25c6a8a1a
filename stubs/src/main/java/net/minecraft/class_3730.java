// Plain stand-in of Minecraft's SpawnReason for running the mod here.
package net.minecraft;

public enum class_3730 {
    field_16461, field_16465, field_16471, field_16474
}
