// Plain stand-in of Minecraft's BedPart for running the mod here.
package net.minecraft;

public enum class_2742 { field_12560, field_12557 }
