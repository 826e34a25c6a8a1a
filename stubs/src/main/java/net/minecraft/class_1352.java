// Plain stand-in of Minecraft's Goal for running the mod here.
package net.minecraft;

public abstract class class_1352 {
}
