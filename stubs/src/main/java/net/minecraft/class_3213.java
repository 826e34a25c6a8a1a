// Plain stand-in of Minecraft's ServerBossBar for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3213 extends class_1259 {
    public final List<class_3222> players = new ArrayList<>();
    public boolean visible = true;

    public class_3213(class_2561 name, class_1259.class_1260 color, class_1259.class_1261 style) {
        super(name, color, style);
    }

    public void method_14091(boolean visible) {
        this.visible = visible;
    }

    public void method_14088(class_3222 player) {
        if (!players.contains(player)) players.add(player);
    }

    public void method_14089(class_3222 player) {
        players.remove(player);
    }
}
