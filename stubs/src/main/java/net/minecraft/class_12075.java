// Plain stand-in of Minecraft's CameraRenderState for running the mod here.
package net.minecraft;

public final class class_12075 {
}
