// Plain stand-in of Minecraft's BlockSoundGroup for running the mod here.
package net.minecraft;

public final class class_2498 {
    public static final class_2498 field_23265 = new class_2498();
}
