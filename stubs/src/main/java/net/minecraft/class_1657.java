// Plain stand-in of Minecraft's PlayerEntity for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    private final class_1796 cooldowns = new class_1796();
    public final String name;
    public final List<class_2561> chat = new ArrayList<>(), actionBar = new ArrayList<>();
    public boolean sneaking, creative, spectator;

    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        cooldowns.method_7903();
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? actionBar : chat).add(message);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public boolean method_68878() {
        return creative;
    }

    @Override
    public boolean method_7325() {
        return spectator;
    }
}
