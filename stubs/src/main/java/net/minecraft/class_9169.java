// Plain stand-in of Minecraft's SpawnLocationTypes for running the mod here.
package net.minecraft;

public final class class_9169 {
    public static final class_9169 field_48745 = new class_9169();
}
