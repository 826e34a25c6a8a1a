// Plain stand-in of Minecraft's SoundEvent for running the mod here.
package net.minecraft;

public record class_3414(class_2960 id) {
}
