// Plain stand-in of Minecraft's LeveledCauldronBlock for running the mod here.
package net.minecraft;

public final class class_5556 {
    public static final class_2769<Integer> field_27206 = new class_2769<>("level");
}
