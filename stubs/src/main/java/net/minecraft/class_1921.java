// Plain stand-in of Minecraft's RenderLayer for running the mod here.
package net.minecraft;

public record class_1921(String name, class_2960 texture) {
}
