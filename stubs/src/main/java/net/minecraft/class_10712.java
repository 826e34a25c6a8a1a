// Plain stand-in of Minecraft's TooltipDisplayComponent for running the mod here.
package net.minecraft;

public final class class_10712 {
}
