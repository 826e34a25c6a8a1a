// Plain stand-in of Minecraft's BlockMirror for running the mod here.
package net.minecraft;

public enum class_2415 { field_11301 }
