// Plain stand-in of Minecraft's SummonedEntityCriterion for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_2123 {
    public final List<Map.Entry<class_3222, class_1297>> triggered = new ArrayList<>();

    public void method_9124(class_3222 player, class_1297 entity) {
        triggered.add(Map.entry(player, entity));
    }
}
