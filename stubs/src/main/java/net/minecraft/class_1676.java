// Plain stand-in of Minecraft's ProjectileEntity for running the mod here.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    protected class_1297 owner;
    private boolean leftOwner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public class_1297 method_24921() {
        return owner;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!leftOwner) leftOwner = owner == null || !owner.method_5829().method_994(method_5829().method_18804(method_18798()).method_1014(1.0));
        class_243 from = method_73189(), to = from.method_1019(method_18798());
        class_239 hit = method_73183().method_17742(new class_3959(from, to, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, this));
        if (hit.method_17783() != class_239.class_240.field_1333) to = hit.method_17784();
        double best = Double.MAX_VALUE;
        for (class_1297 e : method_73183().method_8333(this, new class_238(from, to).method_1014(1.0), this::method_26958)) {
            class_243 at = e.method_5829().method_992(from, to).orElse(null);
            if (at != null && at.method_1025(from) < best) {
                best = at.method_1025(from);
                hit = new class_3966(e, at);
            }
        }
        if (hit.method_17783() != class_239.class_240.field_1333) method_59860(hit);
        if (!method_31481()) method_5814(to.field_1352, to.field_1351, to.field_1350);
    }

    protected boolean method_26958(class_1297 entity) {
        return entity.method_5805() && !entity.method_7325() && (owner == null || leftOwner || entity != owner);
    }

    protected class_9109 method_59860(class_239 hit) {
        method_7488(hit);
        return class_9109.field_48347;
    }

    protected abstract void method_7488(class_239 hit);
}
