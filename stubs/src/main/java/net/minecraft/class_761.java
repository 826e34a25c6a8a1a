// Plain stand-in of Minecraft's WorldRenderer for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_761 {
    public void method_72917(class_4184 camera, class_9779 tickCounter, List<class_10017> states) {
        class_310 client = class_310.method_1551();
        for (class_1297 entity : client.field_1687.method_18112()) {
            if (entity != client.method_1560() || camera.method_19333()) {
                class_10017 state = client.renderDispatcher.createState(entity, tickCounter.method_60637(false));
                if (state != null) states.add(state);
            }
        }
    }

    public void renderEntities(class_4184 camera, class_9779 tickCounter, class_4587 matrices, class_11659 queue) {
        List<class_10017> states = new ArrayList<>();
        method_72917(camera, tickCounter, states);
        for (class_10017 state : states) {
            class_310.method_1551().renderDispatcher.render(state, matrices, queue, new class_12075());
        }
    }
}
