// Plain stand-in of Minecraft's StatusEffectInstance for running the mod here.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> effect;
    int duration;
    final int amplifier;
    public boolean showParticles = true;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this(effect, duration, amplifier);
        this.showParticles = showParticles;
    }

    public class_6880<class_1291> method_5579() {
        return effect;
    }

    public int method_5584() {
        return duration;
    }

    public boolean method_48559() {
        return duration == -1;
    }
}
