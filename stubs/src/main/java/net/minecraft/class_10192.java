// Plain stand-in of Minecraft's EquippableComponent for running the mod here.
package net.minecraft;

public record class_10192(class_1304 slot, class_6880<class_3414> equipSound, class_5321<class_10394> assetId,
                          boolean damageOnHurt) {
    public static class_10193 method_64202(class_1304 slot) {
        return new class_10193(slot);
    }

    public static class class_10193 {
        private final class_1304 slot;
        private class_6880<class_3414> equipSound;
        private class_5321<class_10394> assetId;
        private boolean damageOnHurt = true;

        class_10193(class_1304 slot) {
            this.slot = slot;
        }

        public class_10193 method_64205(class_6880<class_3414> sound) {
            this.equipSound = sound;
            return this;
        }

        public class_10193 method_64204(class_5321<class_10394> asset) {
            this.assetId = asset;
            return this;
        }

        public class_10193 method_64210(boolean damageOnHurt) {
            this.damageOnHurt = damageOnHurt;
            return this;
        }

        public class_10192 method_64203() {
            return new class_10192(slot, equipSound, assetId, damageOnHurt);
        }
    }
}
