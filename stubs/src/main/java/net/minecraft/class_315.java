// Plain stand-in of Minecraft's GameOptions for running the mod here.
package net.minecraft;

public class class_315 {
    public final class_304 field_1903 = new class_304();
    public boolean field_1842;
    private class_5498 perspective = class_5498.field_26664;

    public class_5498 method_31044() {
        return perspective;
    }

    public void method_31043(class_5498 perspective) {
        this.perspective = perspective;
    }
}
