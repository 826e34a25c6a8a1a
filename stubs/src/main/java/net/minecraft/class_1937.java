// Plain stand-in of Minecraft's World for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 {
    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5820(0L);
    public final List<class_1297> entities = new ArrayList<>();
    public class_1267 difficulty = class_1267.field_5802;
    private final Map<Long, class_2680> blocks = new HashMap<>();
    private final Map<Long, class_2586> blockEntities = new HashMap<>();
    private final class_8109 damageSources = new class_8109();
    private final class_1928 gameRules = new class_1928();
    private long time;

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public void tickEntities() {
        for (class_1297 e : new ArrayList<>(entities)) {
            if (!e.method_31481()) e.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
        time++;
    }

    public long method_75260() {
        return time;
    }

    public class_1928 method_64395() {
        return gameRules;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public class_1267 method_8407() {
        return difficulty;
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos.method_10063(), class_2246.field_10124.method_9564());
    }

    public class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_26227();
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos.method_10063());
    }

    public boolean method_22347(class_2338 pos) {
        return method_8320(pos).method_26215();
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (state.equals(method_8320(pos))) return false;
        long key = pos.method_10063();
        if (state.method_26215()) blocks.remove(key);
        else blocks.put(key, state);
        class_2586 be = class_2586.create(state);
        if (be == null) blockEntities.remove(key);
        else blockEntities.put(key, be);
        return true;
    }

    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        class_1792 item = state.method_26204().method_8389();
        if (drop && !field_9236 && item != null) {
            method_8649(new class_1542(this, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                    new class_1799(item)));
        }
        return method_8652(pos, state.method_26227().method_15759(), 3);
    }

    public int method_31607() {
        return -64;
    }

    public int method_8624(class_2902.class_2903 type, int x, int z) {
        class_2338.class_2339 pos = new class_2338.class_2339();
        for (int y = 319; y >= method_31607(); y--) {
            if (type.counts.test(method_8320(pos.method_10103(x, y, z)))) return y + 1;
        }
        return method_31607();
    }

    public class_3965 method_17742(class_3959 context) {
        int steps = (int) Math.ceil(context.end.method_1022(context.start) * 16);
        for (int i = 0; i <= steps; i++) {
            class_243 at = context.start.method_35590(context.end, steps == 0 ? 0 : (double) i / steps);
            class_2338 pos = class_2338.method_49638(at);
            class_2680 state = method_8320(pos);
            if (!state.method_26215() && state.method_26227().method_15769()) return new class_3965(at, pos, false);
        }
        return new class_3965(context.end, class_2338.method_49638(context.end), true);
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    public void method_8421(class_1297 entity, byte status) {
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> result = new ArrayList<>();
        class_238 near = box.method_1014(2.0);
        for (class_1297 e : entities) {
            if (e != except && !e.method_31481() && near.method_1006(e.method_73189()) && e.method_5829().method_994(box)
                    && (predicate == null || predicate.test(e))) {
                result.add(e);
            }
        }
        return result;
    }

    public <T extends class_1297> void method_47575(class_5575<class_1297, T> filter, class_238 box,
            Predicate<? super T> predicate, List<? super T> result, int limit) {
        class_238 near = box.method_1014(2.0);
        for (class_1297 e : entities) {
            if (result.size() >= limit) return;
            T match = filter.method_31796(e);
            if (match != null && !e.method_31481() && near.method_1006(e.method_73189()) && e.method_5829().method_994(box)
                    && predicate.test(match)) {
                result.add(match);
            }
        }
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> result = new ArrayList<>();
        method_47575(class_5575.method_31795(type), box, predicate, result, Integer.MAX_VALUE);
        return result;
    }

    public class_1657 method_8604(double x, double y, double z, double maxDistance, Predicate<class_1297> predicate) {
        class_1657 best = null;
        double bestSq = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (class_1297 e : entities) {
            if (!(e instanceof class_1657 p) || e.method_31481() || predicate != null && !predicate.test(p)) continue;
            double dx = p.method_23317() - x, dy = p.method_23318() - y, dz = p.method_23321() - z;
            double sq = dx * dx + dy * dy + dz * dz;
            if (sq < bestSq) {
                bestSq = sq;
                best = p;
            }
        }
        return best;
    }

    public enum class_7867 {
        field_40889, field_40890, field_40891
    }
}
