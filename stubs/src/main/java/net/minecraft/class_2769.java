// Plain stand-in of Minecraft's Property for running the mod here.
package net.minecraft;

public final class class_2769<T> {
    private final String name;

    class_2769(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
