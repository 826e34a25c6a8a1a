// Plain stand-in of Minecraft's MeleeAttackGoal for running the mod here.
package net.minecraft;

public class class_1366 extends class_1352 {
    private final class_1314 mob;
    private final double speed;
    private int cooldown;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob;
        this.speed = speed;
    }

    @Override
    public boolean method_6264() {
        return attackable(mob.method_5968());
    }

    @Override
    public void method_6269() {
        cooldown = 0;
    }

    @Override
    public void method_6268() {
        class_1309 target = mob.method_5968();
        mob.method_5988().method_6226(target, 30.0f, 30.0f);
        mob.method_5962().method_6239(target.method_23317(), target.method_23318(), target.method_23321(), speed);
        if (cooldown > 0) cooldown--;
        if (cooldown <= 0 && mob.method_5829().method_1009(0.83, 0, 0.83).method_994(target.method_5829())) {
            cooldown = 20;
            mob.method_6104(class_1268.field_5808);
            mob.method_6121((class_3218) mob.method_73183(), target);
        }
    }
}
