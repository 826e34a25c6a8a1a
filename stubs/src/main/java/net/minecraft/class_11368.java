// Plain stand-in of Minecraft's ReadView for running the mod here.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.Map;
import java.util.Optional;

public class class_11368 {
    private final Map<String, Object> values;

    public class_11368(class_11372 written) {
        this.values = Map.copyOf(written.values);
    }

    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        return Optional.ofNullable(values.get(key)).map(codec.decoder());
    }

    public boolean method_71433(String key, boolean fallback) {
        return values.get(key) instanceof Boolean v ? v : fallback;
    }
}
