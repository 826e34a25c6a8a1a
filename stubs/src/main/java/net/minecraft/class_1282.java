// Plain stand-in of Minecraft's DamageSource for running the mod here.
package net.minecraft;

public record class_1282(class_5321<class_8110> type, class_1297 attacker) {
    public class_1297 method_5529() {
        return attacker;
    }

    public boolean method_49708(class_5321<class_8110> key) {
        return type.equals(key);
    }

    public boolean method_48789(class_6862<class_8110> tag) {
        return tag.contains(type.id());
    }
}
