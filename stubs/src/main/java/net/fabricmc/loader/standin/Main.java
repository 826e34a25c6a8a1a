// Plain stand-in of the game's start for running the mod here: loads the mod, runs a flat-world server for 100 ticks.
package net.fabricmc.loader.standin;

import java.lang.reflect.Field;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1935;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class Main {
    public static MinecraftServer flatServer() {
        MinecraftServer server = new MinecraftServer();
        class_3218 world = server.overworld;
        for (int x = -32; x < 32; x++) {
            for (int z = -32; z < 32; z++) {
                for (int y = 60; y < 64; y++) world.method_8652(new class_2338(x, y, z), class_2246.field_10340.method_9564(), 3);
                world.method_8652(new class_2338(x, 64, z), class_2246.field_10219.method_9564(), 3);
            }
        }
        return server;
    }

    public static class_3222 join(MinecraftServer server, String name, double x, double y, double z) {
        class_3222 player = new class_3222(server, server.overworld, name);
        player.method_5814(x, y, z);
        server.method_3760().method_14571().add(player);
        server.overworld.method_8649(player);
        return player;
    }

    private static List<class_2960> ids(List<class_1935> items) {
        return items.stream().map(item -> class_7923.field_41178.getId(item.method_8389())).toList();
    }

    private static <T> void print(class_2378<T> registry) {
        for (T entry : registry) {
            System.out.println(registry.key.id() + " " + registry.getId(entry));
            if (entry instanceof class_1761 group) System.out.println("  entries " + ids(group.entries()));
        }
    }

    public static void main(String[] args) throws Exception {
        Loader.load();
        MinecraftServer server = flatServer();
        join(server, "Player", 0.5, 65, 0.5);
        for (int i = 0; i < 100; i++) server.tick();
        server.stop();
        for (Field field : class_7923.class.getFields()) {
            if (field.get(null) instanceof class_2378<?> registry) print(registry);
        }
        ItemGroupEvents.entries().forEach((key, items) -> System.out.println("item group " + key.id() + " + " + ids(items)));
        EntityRendererRegistry.FACTORIES.keySet().forEach(type -> System.out.println("renderer " + class_7923.field_41177.getId(type)));
    }
}
