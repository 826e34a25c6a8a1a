// Plain stand-in of Minecraft's ItemGroups for running the mod here.
package net.minecraft;

public final class class_7706 {
    public static final class_5321<class_1761> field_40197 = of("building_blocks");
    public static final class_5321<class_1761> field_40202 = of("combat");
    public static final class_5321<class_1761> field_40205 = of("spawn_eggs");
    public static final class_5321<class_1761> field_41060 = of("tools_and_utilities");

    private static class_5321<class_1761> of(String name) {
        return class_5321.method_29179(class_7923.field_44687.key, class_2960.method_60655("minecraft", name));
    }
}
