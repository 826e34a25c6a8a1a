// Plain stand-in of Minecraft's HeldItemRenderer for running the mod here.
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_759 {
    public static final class_2960 SKIN = class_2960.method_60655("minecraft", "textures/entity/player/wide/steve.png");
    private final class_630 arm = new class_630(List.of(), Map.of(), class_5603.field_27701);

    public void method_22976(float tickDelta, class_4587 matrices, class_11659 queue, class_746 player, int light) {
        queue.method_73491(arm, matrices, class_12249.method_75994(SKIN), light, class_4608.field_21444, null);
    }
}
