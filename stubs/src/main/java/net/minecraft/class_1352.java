// Plain stand-in of Minecraft's Goal for running the mod here.
package net.minecraft;

public abstract class class_1352 {
    public boolean method_6264() {
        return false;
    }

    public boolean method_6266() {
        return method_6264();
    }

    public void method_6269() {
    }

    public void method_6270() {
    }

    public void method_6268() {
    }

    // a living target that is neither a creative nor a spectator player
    static boolean attackable(class_1309 target) {
        return target != null && target.method_5805() && !(target instanceof class_1657 p && (p.method_68878() || p.method_7325()));
    }
}
