// Plain stand-in of Minecraft's Block for running the mod here.
package net.minecraft;

import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2680 defaultState = new class_2680(this, Map.of());

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    @Override
    public class_1792 method_8389() {
        return class_1792.field_8003.get(this);
    }

    public boolean method_9533(class_1927 explosion) {
        return true;
    }

    @Override
    public String toString() {
        return "Block{" + settings.id + "}";
    }
}
