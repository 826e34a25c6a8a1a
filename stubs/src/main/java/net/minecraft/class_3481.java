// Plain stand-in of Minecraft's BlockTags for running the mod here.
package net.minecraft;

public final class class_3481 {
    public static final class_6862<class_2248> field_49925 =
            class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("minecraft", "incorrect_for_netherite_tool"));
}
