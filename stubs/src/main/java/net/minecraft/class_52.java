// Plain stand-in of Minecraft's LootTable for running the mod here.
package net.minecraft;

public final class class_52 {
}
