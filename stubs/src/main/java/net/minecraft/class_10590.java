// Plain stand-in of Minecraft's WeaponComponent for running the mod here.
package net.minecraft;

public record class_10590(int itemDamagePerAttack) {
}
