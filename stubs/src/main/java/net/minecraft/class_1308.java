// Plain stand-in of Minecraft's MobEntity for running the mod here.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected int field_6194;
    public final class_1355 field_6201 = new class_1355();
    public final class_1355 field_6185 = new class_1355();
    protected class_1333 field_6206;
    protected final class_1335 field_6207;
    protected final class_1408 field_6189;
    private class_1309 target;
    private boolean persistent;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        field_6206 = new class_1333(this);
        field_6207 = new class_1335(this);
        field_6189 = method_5965(world);
        if (!world.field_9236) method_5959();
    }

    void tickAi(class_3218 world) {
        method_5982();
        if (method_31481()) return;
        if (field_6012 % 80 == 0 && method_5994() != null) method_5783(method_5994(), method_6107(), method_6017());
        field_6185.tick();
        field_6201.tick();
        method_5958(world);
        field_6207.tick();
        field_6206.tick();
        field_6283 = class_1333.turn(field_6283, field_6241, 10.0f);
    }

    protected void method_5959() {
    }

    protected void method_5958(class_3218 world) {
    }

    protected class_1408 method_5965(class_1937 world) {
        return new class_1408(this, world);
    }

    public class_1408 method_5942() {
        return field_6189;
    }

    public class_1335 method_5962() {
        return field_6207;
    }

    public class_1333 method_5988() {
        return field_6206;
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public void method_5971() {
        persistent = true;
    }

    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 entityData) {
        return entityData;
    }

    public boolean method_6121(class_3218 world, class_1297 target) {
        float damage = (float) method_45325(class_5134.field_23721);
        return target instanceof class_1309 living && living.method_64397(world, world.method_48963().method_48812(this), damage);
    }

    public void method_5982() {
        if (method_73183().method_8407() == class_1267.field_5801 && this instanceof class_1588) method_31472();
        else if (persistent) field_6278 = 0;
    }

    protected class_3414 method_5994() {
        return null;
    }

    public int method_5978() {
        return 40;
    }
}
