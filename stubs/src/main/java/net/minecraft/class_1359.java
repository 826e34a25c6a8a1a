// Plain stand-in of Minecraft's PounceAtTargetGoal for running the mod here.
package net.minecraft;

public class class_1359 extends class_1352 {
    private final class_1308 mob;
    private final float velocity;

    public class_1359(class_1308 mob, float velocity) {
        this.mob = mob;
        this.velocity = velocity;
    }

    @Override
    public boolean method_6264() {
        class_1309 target = mob.method_5968();
        double distance = target == null ? 0 : mob.method_5858(target);
        return mob.method_24828() && distance >= 4.0 && distance <= 16.0;
    }

    @Override
    public boolean method_6266() {
        return !mob.method_24828();
    }

    @Override
    public void method_6269() {
        class_243 toward = mob.method_5968().method_73189().method_1020(mob.method_73189()).method_18805(1, 0, 1).method_1029().method_1021(0.4);
        mob.method_18800(toward.field_1352, velocity, toward.field_1350);
    }
}
