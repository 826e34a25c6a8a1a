// Plain stand-in of Minecraft's ParticleEffect for running the mod here.
package net.minecraft;

public class class_2394 {
    public final String name;

    public class_2394(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
