// Plain stand-in of Minecraft's TrackedData for running the mod here.
package net.minecraft;

public final class class_2940<T> {
}
