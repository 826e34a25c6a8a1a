// Plain stand-in of Minecraft's EquipmentAsset for running the mod here.
package net.minecraft;

public interface class_10394 {
}
