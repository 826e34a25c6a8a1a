// Plain stand-in of Minecraft's BlockHalf for running the mod here.
package net.minecraft;

public enum class_2760 { field_12619 }
