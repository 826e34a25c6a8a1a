// Plain stand-in of Minecraft's AdvancementEntry for running the mod here.
package net.minecraft;

public record class_8779(class_2960 id) {
}
