// Plain stand-in of Minecraft's LightningEntity for running the mod here.
package net.minecraft;

public class class_1538 extends class_1297 {
    public boolean cosmetic;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) {
        super(type, world);
    }

    public void method_29498(boolean cosmetic) {
        this.cosmetic = cosmetic;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6012 == 1 && !cosmetic && method_73183() instanceof class_3218 world) {
            for (class_1297 e : world.method_8333(this, method_5829().method_1014(3.0), class_1297::method_5805)) {
                if (e instanceof class_1309 living) living.method_64397(world, new class_1282(class_8111.field_42336, this), 5.0f);
                e.method_5639(8.0f);
            }
        }
        if (field_6012 >= 2) method_31472();
    }
}
