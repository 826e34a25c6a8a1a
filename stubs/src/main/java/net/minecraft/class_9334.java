// Plain stand-in of Minecraft's DataComponentTypes for running the mod here.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<Boolean> field_49641 = new class_9331<>("enchantment_glint_override");
    public static final class_9331<class_10215> field_54273 = new class_9331<>("damage_resistant");
    public static final class_9331<class_3902> field_54197 = new class_9331<>("glider");
    public static final class_9331<class_10192> field_54196 = new class_9331<>("equippable");
    public static final class_9331<class_10590> field_55878 = new class_9331<>("weapon");
    public static final class_9331<Integer> MAX_STACK_SIZE = new class_9331<>("max_stack_size");
    public static final class_9331<Integer> MAX_DAMAGE = new class_9331<>("max_damage");
    public static final class_9331<class_1814> RARITY = new class_9331<>("rarity");
    public static final class_9331<class_9285> ATTRIBUTE_MODIFIERS = new class_9331<>("attribute_modifiers");
    public static final class_9331<class_1792> REPAIRABLE = new class_9331<>("repairable");
    public static final class_9331<Integer> ENCHANTABLE = new class_9331<>("enchantable");
    public static final class_9331<class_1299<?>> ENTITY_DATA = new class_9331<>("entity_data");
}
