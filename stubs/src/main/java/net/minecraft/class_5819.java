// Plain stand-in of Minecraft's Random for running the mod here.
package net.minecraft;

public interface class_5819 {
    int method_43048(int bound);

    long method_43055();

    boolean method_43056();

    float method_43057();

    double method_43058();

    double method_43059();
}
