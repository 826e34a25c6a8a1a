// Plain stand-in of Minecraft's EntityData for running the mod here.
package net.minecraft;

public interface class_1315 {
}
