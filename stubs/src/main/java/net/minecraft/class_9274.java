// Plain stand-in of Minecraft's AttributeModifierSlot for running the mod here.
package net.minecraft;

public enum class_9274 {
    field_49217
}
