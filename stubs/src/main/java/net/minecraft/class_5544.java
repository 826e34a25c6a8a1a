// Plain stand-in of Minecraft's CandleBlock for running the mod here.
package net.minecraft;

public final class class_5544 {
    public static final class_2769<Integer> field_27174 = new class_2769<>("candles");
    public static final class_2769<Boolean> field_27175 = new class_2769<>("lit");
}
