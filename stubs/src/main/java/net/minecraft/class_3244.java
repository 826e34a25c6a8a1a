// Plain stand-in of Minecraft's ServerPlayNetworkHandler for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3244 {
    public class_3222 field_14140;
    public final List<Object> sent = new ArrayList<>();

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    public class_3222 method_32311() {
        return field_14140;
    }

    public void method_12052(class_2879 packet) {
        field_14140.method_6104(packet.method_12512());
    }

    public void method_14364(Object packet) {
        sent.add(packet);
    }
}
