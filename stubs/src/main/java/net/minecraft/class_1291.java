// Plain stand-in of Minecraft's StatusEffect for running the mod here.
package net.minecraft;

public class class_1291 {
}
