// Plain stand-in of Minecraft's PacketCodecs for running the mod here.
package net.minecraft;

public interface class_9135 {
    class_9139<class_9129, Integer> field_48550 = class_9139.of(class_9129::writeInt, class_9129::readInt);
}
