// Plain stand-in of Minecraft's ServerAdvancementLoader for running the mod here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2989 {
    private final Map<class_2960, class_8779> advancements = new HashMap<>();

    public class_8779 method_12896(class_2960 id) {
        return advancements.get(id);
    }

    public void put(class_2960 id, class_8779 advancement) {
        advancements.put(id, advancement);
    }
}
