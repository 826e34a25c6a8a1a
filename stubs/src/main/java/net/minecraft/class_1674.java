// Plain stand-in of Minecraft's FireballEntity for running the mod here.
package net.minecraft;

public class class_1674 extends class_1676 {
    private final int explosionPower;

    public class_1674(class_1937 world, class_1309 owner, class_243 velocity, int explosionPower) {
        super(class_1299.field_6066, world);
        this.owner = owner;
        this.explosionPower = explosionPower;
        method_24203(owner.method_23317(), owner.method_23318(), owner.method_23321());
        method_18799(velocity.method_1029());
    }

    @Override
    protected void method_7488(class_239 hit) {
        if (method_73183() instanceof class_3218 world) {
            if (hit instanceof class_3966 entityHit && entityHit.method_17782() instanceof class_1309 living)
                living.method_64397(world, new class_1282(class_8111.FIREBALL, owner), 6f);
            world.method_8537(this, method_23317(), method_23318(), method_23321(), explosionPower, true, class_1937.class_7867.field_40890);
            method_31472();
        }
    }
}
