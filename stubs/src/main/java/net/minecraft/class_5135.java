// Plain stand-in of Minecraft's DefaultAttributeRegistry for running the mod here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5135 {
    private static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();

    public static class_5132 method_26873(class_1299<?> type) {
        return DEFAULTS.getOrDefault(type, class_1309.livingAttributes().method_26866());
    }

    public static void put(class_1299<?> type, class_5132 container) {
        DEFAULTS.put(type, container);
    }
}
