// Plain stand-in of Minecraft's ServerWorld for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5281 {
    public record Sound(class_3414 sound, class_3419 category, double x, double y, double z, float volume, float pitch) {
    }

    public record Particle(class_2394 type, double x, double y, double z, int count) {
    }

    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_3218 method_8410() {
        return this;
    }

    public class_1266 method_8404(class_2338 pos) {
        return new class_1266(difficulty);
    }

    public void method_30771(class_1297 entity) {
        method_8649(entity);
    }

    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 e : entities) {
            if (e instanceof class_3222 p && !p.method_31481() && predicate.test(p)) players.add(p);
        }
        return players;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
            float volume, float pitch) {
        sounds.add(new Sound(sound, category, x, y, z, volume, pitch));
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category,
                volume, pitch);
    }

    public int method_65096(class_2394 type, double x, double y, double z, int count, double dx, double dy, double dz,
            double speed) {
        particles.add(new Particle(type, x, y, z, count));
        return count;
    }

    public int method_14199(class_2394 type, boolean force, boolean important, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        return method_65096(type, x, y, z, count, dx, dy, dz, speed);
    }

    public void method_8437(class_1297 entity, double x, double y, double z, float power, class_1937.class_7867 type) {
        method_8537(entity, x, y, z, power, false, type);
    }

    public void method_8537(class_1297 entity, double x, double y, double z, float power, boolean createFire,
            class_1937.class_7867 type) {
        class_1927 explosion = new class_1927(entity);
        int r = (int) Math.ceil(power);
        class_2338.class_2339 pos = new class_2338.class_2339();
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    if (dx * dx + dy * dy + dz * dz > power * power) continue;
                    pos.method_10103((int) Math.floor(x) + dx, (int) Math.floor(y) + dy, (int) Math.floor(z) + dz);
                    class_2680 state = method_8320(pos);
                    if (!state.method_26215()) method_8651(pos, state.method_26204().method_9533(explosion), entity);
                }
            }
        }
        double reach = power * 2.0;
        class_1282 source = method_48963().explosion(explosion.method_46406());
        for (class_1297 e : method_8333(entity, new class_238(x, y, z, x, y, z).method_1014(reach), e -> e instanceof class_1309)) {
            double dx = e.method_23317() - x, dy = e.method_23318() - y, dz = e.method_23321() - z;
            double falloff = 1.0 - Math.sqrt(dx * dx + dy * dy + dz * dz) / reach;
            if (falloff > 0) ((class_1309) e).method_64397(this, source, (float) (falloff * 7.0 * reach));
        }
    }
}
