// Plain stand-in of Minecraft's DamageTypes for running the mod here.
package net.minecraft;

public final class class_8111 {
    public static final class_5321<class_8110> field_42336 = of("lightning_bolt");
    public static final class_5321<class_8110> field_42340 = of("in_wall");
    public static final class_5321<class_8110> field_42344 = of("cramming");
    public static final class_5321<class_8110> field_42353 = of("fall");
    public static final class_5321<class_8110> PLAYER_ATTACK = of("player_attack");
    public static final class_5321<class_8110> MOB_ATTACK = of("mob_attack");
    public static final class_5321<class_8110> ARROW = of("arrow");
    public static final class_5321<class_8110> FIREBALL = of("fireball");
    public static final class_5321<class_8110> EXPLOSION = of("explosion");
    public static final class_5321<class_8110> PLAYER_EXPLOSION = of("player_explosion");

    static class_5321<class_8110> of(String name) {
        return class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("minecraft", name));
    }
}
