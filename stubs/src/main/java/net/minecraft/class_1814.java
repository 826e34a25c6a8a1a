// Plain stand-in of Minecraft's Rarity for running the mod here.
package net.minecraft;

public enum class_1814 {
    field_8907, field_8903, field_8904
}
