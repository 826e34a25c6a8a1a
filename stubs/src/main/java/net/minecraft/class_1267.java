// Plain stand-in of Minecraft's Difficulty for running the mod here.
package net.minecraft;

public enum class_1267 {
    field_5801, field_5805, field_5802, field_5807;

    public int method_5461() {
        return ordinal();
    }
}
