// Plain stand-in of Minecraft's TagKey for running the mod here.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
    private static final Map<class_6862<?>, Set<class_2960>> MEMBERS = new HashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    public void bind(List<class_2960> ids) {
        MEMBERS.computeIfAbsent(this, t -> new HashSet<>()).addAll(ids);
    }

    public boolean contains(class_2960 id) {
        return MEMBERS.getOrDefault(this, Set.of()).contains(id);
    }
}
