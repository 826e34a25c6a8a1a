// Plain stand-in of Minecraft's DoubleBlockHalf for running the mod here.
package net.minecraft;

public enum class_2756 { field_12609, field_12607 }
