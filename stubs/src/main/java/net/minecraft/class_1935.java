// Plain stand-in of Minecraft's ItemConvertible for running the mod here.
package net.minecraft;

public interface class_1935 {
    class_1792 method_8389();
}
