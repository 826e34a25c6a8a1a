// Plain stand-in of Minecraft's Registries for running the mod here.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_3773> field_41146 = of("worldgen/structure_piece");
    public static final class_2378<class_7151<?>> field_41147 = of("worldgen/structure_type");
    public static final class_2378<class_2248> field_41175 = new class_2378<>(class_7924.field_41254);
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(class_7924.field_41266);
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197);
    public static final class_2378<class_1761> field_44687 = of("item_group");

    private static <T> class_2378<T> of(String path) {
        return new class_2378<>(class_5321.method_29180(class_2960.method_60655("minecraft", path)));
    }
}
