// Plain stand-in of Minecraft's LocalDifficulty for running the mod here.
package net.minecraft;

public record class_1266(class_1267 difficulty) {
}
