// Plain stand-in of Minecraft's Entity for running the mod here.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class class_1297 {
    private static final AtomicInteger IDS = new AtomicInteger();
    private final class_1299<?> type;
    private final class_1937 world;
    private final int id = IDS.incrementAndGet();
    private final UUID uuid = UUID.randomUUID();
    private final Set<class_3222> trackers = new HashSet<>();
    private double x, y, z, stepDistance;
    private float yaw, pitch;
    private class_243 velocity = class_243.field_1353;
    private class_243 slowdown;
    private boolean onGround;
    private class_5529 removalReason;
    protected final class_2945 field_6011;
    protected final class_5819 field_5974;
    public double field_6014, field_6036, field_5969, field_6017;
    public float field_6004;
    public int field_6012, fireTicks;
    public boolean field_5976, field_5992, field_6037, field_64356, noGravity, glowing;
    public String team;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.field_5974 = new class_5820(world.field_9229.method_43055());
        class_2945.class_9222 b = new class_2945.class_9222(this);
        this.method_5693(b);
        this.field_6011 = b.method_56942();
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    public void method_5773() {
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
        field_6004 = pitch;
        field_6012++;
        if (fireTicks > 0) fireTicks--;
        if (world instanceof class_3218 server) updateTrackers(server);
    }

    private void updateTrackers(class_3218 server) {
        double range = type.trackRange * 16.0;
        for (class_3222 p : server.method_18766(p -> p != this && p.method_5858(this) <= range * range)) {
            if (trackers.add(p)) method_5837(p);
        }
        trackers.removeIf(p -> {
            boolean gone = p.method_31481() || p.method_73183() != server || p.method_5858(this) > range * range;
            if (gone) method_5742(p);
            return gone;
        });
    }

    public void method_5837(class_3222 player) {
    }

    public void method_5742(class_3222 player) {
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_73183() {
        return world;
    }

    public int method_5628() {
        return id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5476() {
        return class_2561.method_43471("entity." + type.key.id().namespace() + "." + type.key.id().path());
    }

    public void method_5650(class_5529 reason) {
        if (removalReason == null) removalReason = reason;
        trackers.forEach(this::method_5742);
        trackers.clear();
    }

    public void method_31472() {
        method_5650(class_5529.field_26999);
    }

    public boolean method_31481() {
        return removalReason != null;
    }

    public boolean method_5805() {
        return !method_31481();
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5722(class_1297 other) {
        return team != null && team.equals(other.team);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_23323(double heightScale) {
        return y + method_17682() * heightScale;
    }

    public class_243 method_73189() {
        return new class_243(x, y, z);
    }

    public class_243 method_30950(float delta) {
        return new class_243(field_6014 + (x - field_6014) * delta, field_6036 + (y - field_6036) * delta,
                field_5969 + (z - field_5969) * delta);
    }

    public class_243 method_33571() {
        return new class_243(x, y + type.eyeHeight * method_55693(), z);
    }

    public class_243 method_5836(float delta) {
        return method_30950(delta).method_1031(0, type.eyeHeight * method_55693(), 0);
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public class_2338 method_23312() {
        return class_2338.method_49637(x, y - 1.0E-5, z);
    }

    public int method_31477() {
        return (int) Math.floor(x);
    }

    public int method_31479() {
        return (int) Math.floor(z);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_24203(double x, double y, double z) {
        method_5814(x, y, z);
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_24203(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
        field_6004 = pitch;
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public float method_61414(float delta) {
        return field_6004 + (pitch - field_6004) * delta;
    }

    public final class_243 method_5631(float pitch, float yaw) {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_243 method_5720() {
        return method_5631(pitch, yaw);
    }

    public class_239 method_5745(double maxDistance, float delta, boolean includeFluids) {
        class_243 eye = method_5836(delta);
        class_243 end = eye.method_1019(method_5631(method_61414(delta), yaw).method_1021(maxDistance));
        return world.method_17742(new class_3959(eye, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
    }

    public float method_55693() {
        return 1.0f;
    }

    public float method_17681() {
        return type.width * method_55693();
    }

    public float method_17682() {
        return type.height * method_55693();
    }

    public void method_18382() {
    }

    public class_238 method_5829() {
        double w = method_17681() / 2.0;
        return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w);
    }

    public double method_5858(class_1297 other) {
        return method_5649(other.x, other.y, other.z);
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5707(class_243 pos) {
        return method_5649(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public void method_5762(double x, double y, double z) {
        velocity = velocity.method_1031(x, y, z);
    }

    public boolean method_24828() {
        return onGround;
    }

    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void method_5834(boolean glowing) {
        this.glowing = glowing;
    }

    public void method_5639(float seconds) {
        if (!type.fireImmune) fireTicks = Math.max(fireTicks, (int) (seconds * 20));
    }

    public boolean method_5799() {
        return world.method_8320(method_24515()).method_26204() instanceof class_2404;
    }

    public void method_5784(class_1313 type, class_243 movement) {
        if (slowdown != null) {
            movement = new class_243(movement.field_1352 * slowdown.field_1352, movement.field_1351 * slowdown.field_1351,
                    movement.field_1350 * slowdown.field_1350);
            slowdown = null;
            velocity = class_243.field_1353;
        }
        class_238 box = method_5829();
        double dx = movement.field_1352, dy = movement.field_1351, dz = movement.field_1350;
        field_5992 = dy != 0 && solid(box.method_989(0, dy, 0));
        if (field_5992) {
            double land = Math.min(0, Math.floor(box.field_1322 + dy) + 1 - box.field_1322);
            dy = dy < 0 && !solid(box.method_989(0, land, 0)) ? land : 0;
        }
        boolean hitX = dx != 0 && solid(box.method_989(dx, dy, 0));
        boolean hitZ = dz != 0 && solid(box.method_989(hitX ? 0 : dx, dy, dz));
        field_5976 = hitX || hitZ;
        if (hitX) dx = 0;
        if (hitZ) dz = 0;
        velocity = new class_243(hitX ? 0 : velocity.field_1352, field_5992 ? 0 : velocity.field_1351, hitZ ? 0 : velocity.field_1350);
        method_5814(x + dx, y + dy, z + dz);
        if (movement.field_1351 != 0) onGround = field_5992 && movement.field_1351 < 0;
        if (!onGround && dy < 0) field_6017 -= dy;
        else if (onGround && field_6017 > 0) {
            method_5747(field_6017, 1.0f, new class_1282(class_8111.field_42353, null));
            field_6017 = 0;
        }
        stepDistance += Math.sqrt(dx * dx + dz * dz);
        if (onGround && stepDistance >= 1) {
            stepDistance = 0;
            method_5712(method_23312(), world.method_8320(method_23312()));
        }
        class_2680 inside = world.method_8320(method_24515());
        if (inside.method_27852(class_2246.field_10343)) method_5844(inside, new class_243(0.25, 0.05, 0.25));
    }

    private boolean solid(class_238 b) {
        class_2338.class_2339 p = new class_2338.class_2339();
        for (int bx = (int) Math.floor(b.field_1323); bx < b.field_1320; bx++)
            for (int by = (int) Math.floor(b.field_1322); by < b.field_1325; by++)
                for (int bz = (int) Math.floor(b.field_1321); bz < b.field_1324; bz++)
                    if (!world.method_8320(p.method_10103(bx, by, bz)).method_26220(world, p).method_1110()) return true;
        return false;
    }

    public void method_5844(class_2680 state, class_243 multiplier) {
        slowdown = multiplier;
    }

    protected void method_5712(class_2338 pos, class_2680 state) {
    }

    public boolean method_5747(double fallDistance, float damagePerDistance, class_1282 damageSource) {
        return false;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        if (world instanceof class_3218 server) server.method_43128(null, x, y, z, sound,
                this instanceof class_1657 ? class_3419.field_15248 : class_3419.field_15251, volume, pitch);
        else if (world instanceof class_638 client) client.sounds.add(sound);
    }

    public class_1542 method_5699(class_3218 world, class_1799 stack, float yOffset) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(world, x, y + yOffset, z, stack);
        world.method_8649(item);
        return item;
    }

    public boolean method_5810() {
        return true;
    }

    public boolean method_5822(boolean allowVehicles) {
        return method_5805();
    }

    public void writeData(class_11372 view) {
        method_5652(view);
    }

    public void readData(class_11368 view) {
        method_5749(view);
    }

    protected void method_5652(class_11372 view) {
    }

    protected void method_5749(class_11368 view) {
    }

    public enum class_5529 {
        field_26998, field_26999
    }
}
