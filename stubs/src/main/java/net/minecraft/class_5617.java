// Plain stand-in of Minecraft's EntityRendererFactory for running the mod here.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T, ?> method_32166(class_5618 context);

    final class class_5618 {
    }
}
