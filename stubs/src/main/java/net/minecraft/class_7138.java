// Plain stand-in of Minecraft's NoiseConfig for running the mod here.
package net.minecraft;

public final class class_7138 {
}
