package com.example.kaiju.client;

import com.example.kaiju.gear.GliderBoost;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudStatusBarHeightRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_10799;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * The glider's spare-boosts indicator: feather icons over the right half of the
 * hunger bar, one per boost left (5 when fresh). Only shown when a boost is
 * actually needed: in the air, or on the ground with boosts missing.
 */
public final class GliderHud {
    private static final class_2960 ID = class_2960.method_60655("kaiju", "glider_boosts");
    private static final class_2960 FULL = class_2960.method_60655("kaiju", "hud/glider_feather");
    private static final class_2960 EMPTY = class_2960.method_60655("kaiju", "hud/glider_feather_empty");

    /**
     * This is the client's copy of the server count. KaijuClient also reads it to choose between
     * sending a boost and playing the out-of-charges sound.
     */
    static int remaining = GliderBoost.MAX_BOOSTS;

    private GliderHud() {}

    static void register() {
        ClientPlayNetworking.registerGlobalReceiver(GliderBoost.CountPayload.ID,
                (payload, context) -> remaining = payload.remaining());
        // Fresh world: the glider starts full until the first sync lands.
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> remaining = GliderBoost.MAX_BOOSTS);
        HudElementRegistry.attachElementAfter(VanillaHudElements.FOOD_BAR, ID, GliderHud::render);
        // Reserve the indicator's row so HUD elements stacked above the
        // status bars shift up instead of painting across the feathers.
        HudStatusBarHeightRegistry.addRight(ID, player -> visible(player) ? 10 : 0);
    }

    private static boolean visible(class_1657 player) {
        class_310 client = class_310.method_1551();
        // A null player is never visible, so the height callback then reserves no row.
        return player != null && client.field_1761 != null && client.field_1761.method_2908()
                && GliderBoost.wearsGlider(player) && (!player.method_24828() || remaining < GliderBoost.MAX_BOOSTS);
    }

    private static void render(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1690.field_1842 || !(client.method_1560() instanceof class_1657 player) || !visible(player)) return;

        // The row drawn is the one reserved for ID, so it moves if other right-side bars claim
        // rows first.
        int y = context.method_51443() - HudStatusBarHeightRegistry.getHeight(ID);
        // 91 is half the 182-pixel hotbar, so this is the right edge of the hunger bar. On a
        // 320-wide screen it is 251, giving x = 242 for slot 0 and 210 for slot 4.
        int right = context.method_51421() / 2 + 91;

        for (int i = 0; i < GliderBoost.MAX_BOOSTS; i++) {
            // Slot 0 is rightmost: boosts vanish from the left.
            int x = right - i * 8 - 9;
            // The icons are 9 wide on an 8-pixel step, so neighbours overlap by one pixel. Slots
            // at or beyond the remaining count show the empty feather.
            context.method_52706(class_10799.field_56883, i < remaining ? FULL : EMPTY, x, y, 9, 9);
        }
    }
}
