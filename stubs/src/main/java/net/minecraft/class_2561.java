// Plain stand-in of Minecraft's Text for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_2561(String key, List<Object> args, List<class_124> formatting) {
    public static class_2561 method_43471(String key) {
        return new class_2561(key, List.of(), List.of());
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, List.of(args), List.of());
    }

    public class_2561 method_27692(class_124 format) {
        List<class_124> all = new ArrayList<>(formatting);
        all.add(format);
        return new class_2561(key, args, List.copyOf(all));
    }
}
