// Plain stand-in of Minecraft's ArrowEntity for running the mod here.
package net.minecraft;

public class class_1667 extends class_1676 {
    public class_1667(class_1937 world, double x, double y, double z) {
        super(class_1299.field_6122, world);
        method_24203(x, y, z);
    }

    @Override
    protected void method_7488(class_239 hit) {
        if (hit instanceof class_3966 entityHit && entityHit.method_17782() instanceof class_1309 living
                && method_73183() instanceof class_3218 world) {
            living.method_64397(world, new class_1282(class_8111.ARROW, this), (float) Math.ceil(method_18798().method_1033() * 2.0));
        }
        method_31472();
    }
}
