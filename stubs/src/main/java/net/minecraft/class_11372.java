// Plain stand-in of Minecraft's WriteView for running the mod here.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.HashMap;
import java.util.Map;

public class class_11372 {
    final Map<String, Object> values = new HashMap<>();

    public <T> void method_71477(String key, Codec<T> codec, T value) {
        if (value == null) values.remove(key);
        else values.put(key, codec.encoder().apply(value));
    }

    public void method_71472(String key, boolean value) {
        values.put(key, value);
    }
}
