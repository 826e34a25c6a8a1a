// Plain stand-in of Minecraft's ProjectileDeflection for running the mod here.
package net.minecraft;

public enum class_9109 {
    field_48347
}
