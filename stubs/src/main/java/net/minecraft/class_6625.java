// Plain stand-in of Minecraft's StructureContext for running the mod here.
package net.minecraft;

public final class class_6625 {
}
