// Plain stand-in of Minecraft's SlabType for running the mod here.
package net.minecraft;

public enum class_2771 { field_12679 }
