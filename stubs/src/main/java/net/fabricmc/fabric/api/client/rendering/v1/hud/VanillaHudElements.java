// Plain stand-in of Fabric API's VanillaHudElements for running the mod here.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.class_2960;

public final class VanillaHudElements {
    public static final class_2960 FOOD_BAR = class_2960.method_60655("minecraft", "food_bar");
}
