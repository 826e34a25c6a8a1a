// Plain stand-in of Minecraft's GameRules for running the mod here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
    public static final class_4313<Boolean> field_19388 = new class_4313<>(true);
    private final Map<class_4313<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T method_76185(class_4313<T> rule) {
        return (T) values.getOrDefault(rule, rule.fallback);
    }

    public <T> void set(class_4313<T> rule, T value) {
        values.put(rule, value);
    }

    public static final class class_4313<T> {
        final T fallback;

        class_4313(T fallback) {
            this.fallback = fallback;
        }
    }
}
