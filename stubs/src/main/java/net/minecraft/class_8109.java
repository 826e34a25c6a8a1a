// Plain stand-in of Minecraft's DamageSources for running the mod here.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48802(class_1657 player) {
        return new class_1282(class_8111.PLAYER_ATTACK, player);
    }

    public class_1282 method_48812(class_1309 mob) {
        return new class_1282(class_8111.MOB_ATTACK, mob);
    }

    public class_1282 explosion(class_1297 attacker) {
        return new class_1282(attacker != null ? class_8111.PLAYER_EXPLOSION : class_8111.EXPLOSION, attacker);
    }
}
