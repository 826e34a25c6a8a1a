// Plain stand-in of Fabric API's HudStatusBarHeightRegistry for running the mod here.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public final class HudStatusBarHeightRegistry {
    private static final Map<class_2960, StatusBarHeightProvider> RIGHT = new LinkedHashMap<>(Map.of(VanillaHudElements.FOOD_BAR, player -> 10));

    public static void addRight(class_2960 id, StatusBarHeightProvider provider) {
        RIGHT.put(id, provider);
    }

    public static int getHeight(class_2960 id) {
        class_1657 player = class_310.method_1551().field_1724;
        int height = 39;
        for (Map.Entry<class_2960, StatusBarHeightProvider> bar : RIGHT.entrySet()) {
            if (bar.getKey().equals(id)) break;
            height += bar.getValue().getStatusBarHeight(player);
        }
        return height;
    }

    public interface StatusBarHeightProvider {
        int getStatusBarHeight(class_1657 player);
    }
}
