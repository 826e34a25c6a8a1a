// Plain stand-in of Minecraft's BlockEntity for running the mod here.
package net.minecraft;

public abstract class class_2586 {
    public static class_2586 create(class_2680 state) {
        if (state.method_27852(class_2246.field_10034)) return new class_2595();
        if (state.method_27852(class_2246.field_10260)) return new class_2636();
        return null;
    }
}
