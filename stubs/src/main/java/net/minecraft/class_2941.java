// Plain stand-in of Minecraft's TrackedDataHandler for running the mod here.
package net.minecraft;

public final class class_2941<T> {
}
