// Plain stand-in of Minecraft's Camera for running the mod here.
package net.minecraft;

public class class_4184 {
    public boolean method_19333() {
        return !class_310.method_1551().field_1690.method_31044().method_31034();
    }
}
