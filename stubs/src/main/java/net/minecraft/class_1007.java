// Plain stand-in of Minecraft's PlayerEntityRenderer for running the mod here.
package net.minecraft;

public class class_1007 extends class_897<class_742, class_10042> {
    public class_1007(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_10042 method_55269() {
        return new class_10042();
    }
}
