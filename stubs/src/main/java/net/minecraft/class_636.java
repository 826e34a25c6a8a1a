// Plain stand-in of Minecraft's ClientPlayerInteractionManager for running the mod here.
package net.minecraft;

public class class_636 {
    public boolean survivalLike = true;

    public boolean method_2908() {
        return survivalLike;
    }
}
