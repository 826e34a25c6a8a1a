// Plain stand-in of Minecraft's ModelPartBuilder for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_5606 {
    final List<class_630.class_628> cuboids = new ArrayList<>();
    private int u, v;

    public static class_5606 method_32108() {
        return new class_5606();
    }

    public class_5606 method_32101(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public class_5606 method_32097(float x, float y, float z, float width, float height, float depth) {
        return method_32098(x, y, z, width, height, depth, new class_5605(0));
    }

    public class_5606 method_32098(float x, float y, float z, float width, float height, float depth, class_5605 dilation) {
        cuboids.add(new class_630.class_628(u, v, x, y, z, width, height, depth, dilation.radius));
        return this;
    }
}
