// Plain stand-in of Minecraft's ServerPlayerEntity for running the mod here.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final class_2985 advancements = new class_2985();
    public class_3244 field_13987;
    public class_10185 input = new class_10185(false);

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.field_13987 = new class_3244(this);
    }

    public class_3218 method_51469() {
        return (class_3218) method_73183();
    }

    public class_10185 method_63562() {
        return input;
    }

    public class_2985 method_14236() {
        return advancements;
    }
}
