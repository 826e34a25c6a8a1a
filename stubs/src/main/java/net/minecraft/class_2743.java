// Plain stand-in of Minecraft's EntityVelocityUpdateS2CPacket for running the mod here.
package net.minecraft;

public record class_2743(int entityId, class_243 velocity) {
    public class_2743(class_1297 entity) {
        this(entity.method_5628(), entity.method_18798());
    }
}
