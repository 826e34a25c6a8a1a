// Plain stand-in of Minecraft's ItemStack for running the mod here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components;
    private int count;
    private int damage;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
        this.components = new LinkedHashMap<>(this.item.components);
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public int method_7947() {
        return count;
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<T> type) {
        return (T) components.get(type);
    }

    public int method_7919() {
        return damage;
    }

    public void method_71012(int amount, class_1309 entity, class_1268 hand) {
        damage(amount, entity);
    }

    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        damage(amount, entity);
    }

    public void method_57008(int amount, class_1309 entity) {
        if (!creative(entity)) {
            count -= amount;
        }
    }

    private void damage(int amount, class_1309 entity) {
        Integer max = method_57824(class_9334.MAX_DAMAGE);
        if (max == null || creative(entity)) {
            return;
        }
        damage += amount;
        if (damage >= max) {
            count--;
            damage = 0;
        }
    }

    private static boolean creative(class_1309 entity) {
        return entity instanceof class_1657 player && player.method_68878();
    }

    @Override
    public String toString() {
        return count + " " + class_7923.field_41178.getId(method_7909());
    }
}
