// Plain stand-in of Minecraft's GoalSelector for running the mod here.
package net.minecraft;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_1355 {
    public final Map<class_1352, Integer> goals = new LinkedHashMap<>();
    private final Set<class_1352> running = new HashSet<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.put(goal, priority);
    }

    // in priority order: a goal starts when it can, ticks while it runs, and stops when it can no longer continue
    void tick() {
        goals.entrySet().stream().sorted(Map.Entry.comparingByValue()).map(Map.Entry::getKey).toList().forEach(goal -> {
            if (running.contains(goal) ? goal.method_6266() : goal.method_6264()) {
                if (running.add(goal)) goal.method_6269();
                goal.method_6268();
            } else if (running.remove(goal)) {
                goal.method_6270();
            }
        });
    }
}
