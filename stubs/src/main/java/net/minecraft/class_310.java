// Plain stand-in of Minecraft's MinecraftClient for running the mod here.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;
    public final class_315 field_1690 = new class_315();
    public final class_898 renderDispatcher = new class_898();
    public final class_761 worldRenderer = new class_761();
    public final class_759 heldItemRenderer = new class_759();
    public class_638 field_1687;
    public class_746 field_1724;
    public class_636 field_1761;

    private class_310() {
        renderDispatcher.method_14491(new class_3300());
    }

    public static synchronized class_310 method_1551() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    public class_1297 method_1560() {
        return field_1724;
    }

    public void renderHand(float tickDelta, class_4587 matrices, class_11659 queue) {
        if (field_1690.method_31044().method_31034() && !field_1690.field_1842) {
            heldItemRenderer.method_22976(tickDelta, matrices, queue, field_1724, 15728880);
        }
    }

    public class_746 join(String name) {
        field_1687 = new class_638();
        field_1761 = new class_636();
        field_1724 = new class_746(field_1687, name);
        field_1687.method_8649(field_1724);
        return field_1724;
    }

    public void tick() {
        if (field_1687 != null) field_1687.tickEntities();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
