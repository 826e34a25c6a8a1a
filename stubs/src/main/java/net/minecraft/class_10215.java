// Plain stand-in of Minecraft's DamageResistantComponent for running the mod here.
package net.minecraft;

public record class_10215(class_6862<class_8110> types) {
}
