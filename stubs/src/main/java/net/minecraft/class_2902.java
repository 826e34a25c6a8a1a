// Plain stand-in of Minecraft's Heightmap for running the mod here.
package net.minecraft;

import java.util.function.Predicate;

public final class class_2902 {
    private class_2902() {
    }

    public enum class_2903 {
        field_13194(s -> !s.method_26215()),
        field_13195(s -> !s.method_26215() && s.method_26227().method_15769()),
        field_13197(s -> !s.method_26215()),
        field_13203(s -> !s.method_26215());

        final Predicate<class_2680> counts;

        class_2903(Predicate<class_2680> counts) {
            this.counts = counts;
        }
    }
}
