// Plain stand-in of Minecraft's EntityType for running the mod here.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = vanilla("player", null, 0.6f, 1.8f, 1.62f, 32);
    public static final class_1299<class_1542> field_6052 = vanilla("item", null, 0.25f, 0.25f, 0.2125f, 6);
    public static final class_1299<class_1538> field_6112 = vanilla("lightning_bolt", class_1538::new, 0.0f, 0.0f, 0.0f, 16);
    public static final class_1299<class_1667> field_6122 = vanilla("arrow", null, 0.5f, 0.5f, 0.13f, 4);
    public static final class_1299<class_1674> field_6066 = vanilla("fireball", null, 1.0f, 1.0f, 0.85f, 4);
    public static final class_1299<class_1531> field_6131 = vanilla("armor_stand", class_1531::new, 0.5f, 1.975f, 1.7775f, 10);
    public static final class_1299<class_1297> field_6051 = vanilla("zombie", null, 0.6f, 1.95f, 1.74f, 8);
    public static final class_1299<class_1297> field_6137 = vanilla("skeleton", null, 0.6f, 1.99f, 1.74f, 8);
    public static final class_1299<class_1297> field_6079 = vanilla("spider", null, 1.4f, 0.9f, 0.65f, 8);

    private final class_4049<T> factory;
    final class_5321<class_1299<?>> key;
    final float width, height, eyeHeight;
    final boolean fireImmune;
    final int trackRange;

    private class_1299(class_1300<T> b, class_5321<class_1299<?>> key) {
        this.factory = b.factory;
        this.key = key;
        this.width = b.width;
        this.height = b.height;
        this.eyeHeight = b.eyeHeight < 0 ? b.height * 0.85f : b.eyeHeight;
        this.fireImmune = b.fireImmune;
        this.trackRange = b.trackRange;
    }

    private static <T extends class_1297> class_1299<T> vanilla(String name, class_4049<T> factory, float w, float h,
            float eye, int range) {
        return class_1300.method_5903(factory, class_1311.field_17715).method_17687(w, h).method_55687(eye).method_27299(range)
                .method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("minecraft", name)));
    }

    public T method_5883(class_1937 world, class_3730 reason) {
        return factory == null ? null : factory.create(this, world);
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6f, height = 1.8f, eyeHeight = -1;
        private boolean fireImmune;
        private int trackRange = 5;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> method_55687(float eyeHeight) {
            this.eyeHeight = eyeHeight;
            return this;
        }

        public class_1300<T> method_19947() {
            fireImmune = true;
            return this;
        }

        public class_1300<T> method_27299(int range) {
            trackRange = range;
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(this, key);
        }
    }
}
