// Plain stand-in of Minecraft's StructureWorldAccess for running the mod here.
package net.minecraft;

public interface class_5281 extends class_5425 {
}
