// Plain stand-in of Minecraft's BlockState for running the mod here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Object> values;

    class_2680(class_2248 block, Map<class_2769<?>, Object> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    public boolean method_26215() {
        return block.settings.air;
    }

    public boolean method_45474() {
        return block.settings.replaceable;
    }

    public float method_26214(class_1937 world, class_2338 pos) {
        return block.settings.hardness;
    }

    public class_265 method_26220(class_1937 world, class_2338 pos) {
        return new class_265(!block.settings.collidable);
    }

    public boolean method_26184(class_1937 world, class_2338 pos) {
        return block.settings.collidable || world.method_8320(pos.method_10074()).block.settings.solid;
    }

    // Block use as the server's interaction runs it: the held stack first, then the block's own action, then the item's.
    public class_1269 use(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
        class_1799 stack = player.method_5998(hand);
        class_1269 result = block.method_55765(stack, this, world, hit.method_17777(), player, hand, hit);
        if (result == class_1269.field_52423 && hand == class_1268.field_5808) result = block.method_55766(this, world, hit.method_17777(), player, hit);
        return result == class_1269.field_52423 || result == class_1269.field_5811 ? stack.method_7909().useOnBlock(world, player, stack, hit) : result;
    }

    public class_3610 method_26227() {
        return new class_3610(block instanceof class_2404 ? this : class_2246.field_10124.method_9564());
    }

    public <T> class_2680 method_11657(class_2769<T> property, T value) {
        Map<class_2769<?>, Object> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new class_2680(block, copy);
    }

    public class_2680 method_26185(class_2415 mirror) {
        Map<class_2769<?>, Object> copy = new LinkedHashMap<>();
        values.forEach((property, value) -> copy.put(
                property == class_2389.field_10907 ? class_2389.field_10903
                        : property == class_2389.field_10903 ? class_2389.field_10907 : property,
                value == class_2350.field_11034 ? class_2350.field_11039
                        : value == class_2350.field_11039 ? class_2350.field_11034 : value));
        return new class_2680(block, copy);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2680 s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return 31 * block.hashCode() + values.hashCode();
    }

    @Override
    public String toString() {
        return block + (values.isEmpty() ? "" : values.toString());
    }
}
