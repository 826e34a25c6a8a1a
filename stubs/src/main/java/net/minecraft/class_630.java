// Plain stand-in of Minecraft's ModelPart for running the mod here.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class class_630 {
    public float field_3657, field_3656, field_3655;
    public float field_3654, field_3675, field_3674;
    public float field_37938 = 1, field_37939 = 1, field_37940 = 1;
    public boolean field_3665 = true;
    public boolean field_38456;
    public final List<class_628> cuboids;
    final Map<String, class_630> children;
    private final class_5603 defaultTransform;

    public record class_628(int u, int v, float x, float y, float z, float width, float height, float depth, float dilation) {
    }

    public class_630(List<class_628> cuboids, Map<String, class_630> children, class_5603 defaultTransform) {
        this.cuboids = cuboids;
        this.children = children;
        this.defaultTransform = defaultTransform;
        method_41923();
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public boolean method_41919(String name) {
        return children.containsKey(name);
    }

    public void method_41923() {
        class_5603 t = defaultTransform;
        field_3657 = t.x();
        field_3656 = t.y();
        field_3655 = t.z();
        field_3654 = t.pitch();
        field_3675 = t.yaw();
        field_3674 = t.roll();
        field_37938 = field_37939 = field_37940 = 1;
    }

    void resetAll() {
        method_41923();
        for (class_630 child : children.values()) child.resetAll();
    }
}
