// Plain stand-in of Minecraft's LivingEntity for running the mod here.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health;
    private boolean gliding;
    private class_1799 activeItem = class_1799.field_8037;
    private int useTicksLeft;
    private int swingTicks;
    private class_1309 attacker;
    private int lastAttackedTime;
    public final class_8080 field_42108 = new class_8080();
    public int field_6213;
    public int field_6235;
    public float field_6220;
    public float field_6283;
    public float field_6241;
    public float field_6259;
    protected int field_6278;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5135.method_26873(type).bases.forEach((a, base) -> attributes.put(a, new class_1324(base)));
        health = method_6063();
    }

    public static class_5132.class_5133 livingAttributes() {
        class_5132.class_5133 builder = new class_5132.class_5133();
        class_5134.ALL.forEach(a -> builder.method_26868(a, a.comp_349().fallback));
        return builder.method_26868(class_5134.field_23719, 0.1).method_26868(class_5134.field_23721, 1.0);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        field_6259 = field_6241;
        field_6220 = field_6283;
        if (swingTicks > 0) swingTicks--;
        if (field_6235 > 0) field_6235--;
        effects.values().removeIf(e -> e.duration > 0 && --e.duration == 0);
        if (gliding && !method_63628()) gliding = false;
        if (method_6115()) {
            activeItem.method_7909().method_7852(method_73183(), this, activeItem, useTicksLeft);
            if (--useTicksLeft <= 0) activeItem = class_1799.field_8037;
        }
        if (health <= 0) method_6108();
        else if (this instanceof class_1308 mob && method_73183() instanceof class_3218 world) mob.tickAi(world);
        if (this instanceof class_3222 p && p.method_63562().comp_3163() && method_24828()) method_6043();
        if (!(this instanceof class_1657) || this instanceof class_3222) method_6091(class_243.field_1353);
        double dx = method_23317() - field_6014, dz = method_23321() - field_5969;
        field_42108.update((float) Math.min(Math.sqrt(dx * dx + dz * dz) * 4.0, 1.0));
    }

    public void method_6091(class_243 movementInput) {
        method_5784(class_1313.field_6308, method_18798());
        class_243 v = method_18798();
        if (field_5976 && method_6101()) v = new class_243(v.field_1352, 0.2, v.field_1350);
        method_18799(v.method_1031(0, noGravity ? 0 : -0.08, 0).method_1021(0.91));
    }

    public void method_6043() {
        class_243 v = method_18798();
        method_18800(v.field_1352, 0.42, v.field_1350);
    }

    public boolean method_63628() {
        return !method_24828() && method_6118(class_1304.field_6174).method_57824(class_9334.field_54197) != null;
    }

    public boolean method_6128() {
        return gliding;
    }

    public boolean startGliding() {
        return gliding = method_63628();
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (method_31481() || health <= 0 || amount <= 0) return false;
        method_6033(health - amount);
        if (source.method_5529() instanceof class_1309 living) {
            attacker = living;
            lastAttackedTime = field_6012;
        }
        field_6235 = 10;
        class_3414 sound = health > 0 ? method_6011(source) : method_6002();
        if (sound != null) method_5783(sound, method_6107(), method_6017());
        if (health <= 0) method_6078(source);
        return true;
    }

    public void method_6078(class_1282 source) {
        if (method_73183() instanceof class_3218 world) method_6099(world, source, source.method_5529() instanceof class_1657);
    }

    protected void method_6099(class_3218 world, class_1282 source, boolean causedByPlayer) {
    }

    protected void method_6108() {
        field_6213++;
        if (field_6213 >= 20 && !(this instanceof class_1657) && !method_31481()) method_5650(class_1297.class_5529.field_26998);
    }

    protected class_3414 method_6011(class_1282 source) {
        return null;
    }

    protected class_3414 method_6002() {
        return null;
    }

    protected float method_6107() {
        return 1.0f;
    }

    public float method_6017() {
        return 1.0f;
    }

    public void method_5636(float bodyYaw) {
        field_6283 = bodyYaw;
    }

    public void method_5847(float headYaw) {
        field_6241 = headYaw;
    }

    public float method_5791() {
        return field_6241;
    }

    public class_1309 method_6065() {
        return attacker;
    }

    public int method_6117() {
        return lastAttackedTime;
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = class_3532.method_15363(health, 0.0f, method_6063());
    }

    public float method_6063() {
        return (float) method_45325(class_5134.field_23716);
    }

    public void method_6025(float amount) {
        if (health > 0) method_6033(health + amount);
    }

    @Override
    public boolean method_5805() {
        return !method_31481() && health > 0;
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.get(attribute);
    }

    public double method_45325(class_6880<class_1320> attribute) {
        class_1324 instance = attributes.get(attribute);
        return instance == null ? attribute.comp_349().fallback : instance.method_6194();
    }

    @Override
    public float method_55693() {
        return attributes == null ? 1.0f : (float) method_45325(class_5134.field_47760);
    }

    public boolean method_6092(class_1293 effect) {
        return method_37222(effect, null);
    }

    public boolean method_37222(class_1293 effect, class_1297 source) {
        if (!method_6049(effect)) return false;
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6049(class_1293 effect) {
        return true;
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        return effects.remove(effect) != null;
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.containsKey(effect);
    }

    public class_1293 method_6112(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void equip(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public class_1799 method_6079() {
        return method_6118(class_1304.field_6171);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6047() : method_6079();
    }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        activeItem = stack;
        useTicksLeft = stack.method_7909().method_7881(stack, this);
    }

    public void stopUsingItem() {
        if (!method_6115()) return;
        class_1799 stack = activeItem;
        activeItem = class_1799.field_8037;
        stack.method_7909().method_7840(stack, method_73183(), this, useTicksLeft);
    }

    public boolean method_6115() {
        return !activeItem.method_7960();
    }

    public class_1799 method_6030() {
        return activeItem;
    }

    public int method_6048() {
        return method_6115() ? activeItem.method_7909().method_7881(activeItem, this) - useTicksLeft : 0;
    }

    public void method_6104(class_1268 hand) {
        swingTicks = 6;
    }

    public float method_6055(float tickProgress) {
        return swingTicks > 0 ? (6 - swingTicks + tickProgress) / 6.0f : 0.0f;
    }

    public boolean method_6101() {
        return false;
    }

    public boolean method_6113() {
        return false;
    }
}
