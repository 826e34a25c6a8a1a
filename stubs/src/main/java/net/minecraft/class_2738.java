// Plain stand-in of Minecraft's BlockFace for running the mod here.
package net.minecraft;

public enum class_2738 { field_12475 }
