// Plain stand-in of Minecraft's RevengeGoal for running the mod here.
package net.minecraft;

public class class_1399 extends class_1352 {
    private final class_1314 mob;
    private boolean groupRevenge;
    private int lastAttackedTime;

    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
        this.mob = mob;
    }

    public class_1399 method_6318(Class<?>... noHelpTypes) {
        groupRevenge = true;
        return this;
    }

    @Override
    public boolean method_6264() {
        return mob.method_6117() != lastAttackedTime && attackable(mob.method_6065());
    }

    @Override
    public void method_6269() {
        lastAttackedTime = mob.method_6117();
        class_1309 attacker = mob.method_6065();
        mob.method_5980(attacker);
        if (!groupRevenge) return;
        double range = mob.method_45325(class_5134.field_23717);
        for (class_1308 other : mob.method_73183().method_8390(class_1308.class, mob.method_5829().method_1009(range, 10, range),
                m -> m != mob && m.method_5864() == mob.method_5864() && m.method_5968() == null)) {
            other.method_5980(attacker);
        }
    }
}
