// Plain stand-in of Minecraft's ClientPlayNetworkHandler for running the mod here.
package net.minecraft;

public class class_634 {
    public final class_3222 player;

    public class_634(class_3222 player) {
        this.player = player;
    }
}
