// Plain stand-in of Minecraft's SpawnEggItem for running the mod here.
package net.minecraft;

public class class_1826 extends class_1792 {
    public class_1826(class_1793 settings) {
        super(settings);
    }

    // spawns the egg's entity type on the clicked face and uses up one egg
    @Override
    public class_1269 useOnBlock(class_1937 world, class_1657 player, class_1799 stack, class_3965 hit) {
        if (!(world instanceof class_3218 server)) return class_1269.field_5812;
        class_243 at = hit.method_17784();
        class_2338 pos = class_2338.method_49638(at.method_1019(at.method_1020(class_243.method_24953(hit.method_17777())).method_1021(0.01)));
        class_1297 entity = stack.method_57824(class_9334.ENTITY_DATA).method_5883(server, class_3730.field_16465);
        if (entity == null) return class_1269.field_5811;
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0f, 0f);
        if (entity instanceof class_1308 mob) mob.method_5943(server, server.method_8404(pos), class_3730.field_16465, null);
        server.method_8649(entity);
        stack.method_57008(1, player);
        return class_1269.field_5812;
    }
}
