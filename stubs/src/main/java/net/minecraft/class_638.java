// Plain stand-in of Minecraft's ClientWorld for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    public final List<class_3414> sounds = new ArrayList<>();

    public class_638() {
        super(true);
    }

    public Iterable<class_1297> method_18112() {
        return new ArrayList<>(entities);
    }

    public List<class_742> method_18456() {
        List<class_742> players = new ArrayList<>();
        for (class_1297 entity : entities) if (entity instanceof class_742 player) players.add(player);
        return players;
    }
}
