// Plain stand-in of Minecraft's ActiveTargetGoal for running the mod here.
package net.minecraft;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;
    private class_1657 found;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this.mob = mob;
        this.targetClass = targetClass;
    }

    @Override
    public boolean method_6264() {
        found = mob.method_5968() != null ? null : mob.method_73183().method_8604(mob.method_23317(), mob.method_23318(),
                mob.method_23321(), mob.method_45325(class_5134.field_23717), e -> targetClass.isInstance(e) && attackable((class_1309) e));
        return found != null;
    }

    @Override
    public void method_6269() {
        mob.method_5980(found);
    }
}
