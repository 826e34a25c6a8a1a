// Plain stand-in of Minecraft's ResourceManager for running the mod here.
package net.minecraft;

public final class class_3300 {
}
