// Plain stand-in of Minecraft's FeatureRendererContext for running the mod here.
package net.minecraft;

public interface class_3883<S extends class_10017, M extends class_583<? super S>> {
    M method_4038();
}
