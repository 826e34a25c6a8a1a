// Plain stand-in of Minecraft's ActionResult for running the mod here.
package net.minecraft;

public enum class_1269 {
    field_5812, field_21466, field_5814, field_5811, field_52423
}
