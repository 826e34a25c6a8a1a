// Plain stand-in of Minecraft's PlayerAdvancementTracker for running the mod here.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class class_2985 {
    public final Map<class_8779, Set<String>> granted = new HashMap<>();

    public boolean method_12878(class_8779 advancement, String criterion) {
        if (!advancement.criteria().contains(criterion)) return false;
        return granted.computeIfAbsent(advancement, a -> new HashSet<>()).add(criterion);
    }
}
