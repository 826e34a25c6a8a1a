// Plain stand-in of Minecraft's DamageType for running the mod here.
package net.minecraft;

public final class class_8110 {
}
