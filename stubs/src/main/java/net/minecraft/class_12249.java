// Plain stand-in of Minecraft's RenderLayers for running the mod here.
package net.minecraft;

public final class class_12249 {
    public static class_1921 method_75994(class_2960 texture) {
        return new class_1921("entity_cutout_no_cull", texture);
    }

    public static class_1921 method_76014(class_2960 texture) {
        return new class_1921("eyes", texture);
    }

    public static class_1921 method_75988(class_2960 texture, boolean translucent) {
        return new class_1921(translucent ? "beacon_beam_translucent" : "beacon_beam", texture);
    }
}
