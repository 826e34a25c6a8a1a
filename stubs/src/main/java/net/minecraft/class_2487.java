// Plain stand-in of Minecraft's NbtCompound for running the mod here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    public void method_10548(String key, float value) {
        values.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public int method_68083(String key, int fallback) {
        return values.get(key) instanceof Integer v ? v : fallback;
    }

    public long method_68080(String key, long fallback) {
        return values.get(key) instanceof Long v ? v : fallback;
    }

    public float method_66563(String key, float fallback) {
        return values.get(key) instanceof Float v ? v : fallback;
    }

    public boolean method_68566(String key, boolean fallback) {
        return values.get(key) instanceof Boolean v ? v : fallback;
    }
}
