// Plain stand-in of Minecraft's ItemCooldownManager for running the mod here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> remaining = new HashMap<>();

    public void method_62835(class_1799 stack, int ticks) {
        remaining.put(stack.method_7909(), ticks);
    }

    public boolean method_7904(class_1799 stack) {
        return remaining.getOrDefault(stack.method_7909(), 0) > 0;
    }

    public void method_7903() {
        remaining.replaceAll((item, ticks) -> ticks - 1);
        remaining.values().removeIf(ticks -> ticks <= 0);
    }
}
