// Plain stand-in of Minecraft's PlayerInput for running the mod here.
package net.minecraft;

public record class_10185(boolean comp_3163) {
}
