// Plain stand-in of Minecraft's StructureAccessor for running the mod here.
package net.minecraft;

public final class class_5138 {
}
