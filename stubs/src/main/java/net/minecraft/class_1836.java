// Plain stand-in of Minecraft's TooltipType for running the mod here.
package net.minecraft;

public interface class_1836 {
}
