// Plain stand-in of Fabric API's HudElementRegistry for running the mod here.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2960;

public final class HudElementRegistry {
    public static final Map<class_2960, Attached> ELEMENTS = new LinkedHashMap<>();

    public static void attachElementAfter(class_2960 after, class_2960 id, HudElement element) {
        ELEMENTS.put(id, new Attached(after, element));
    }

    public record Attached(class_2960 after, HudElement element) {
    }
}
