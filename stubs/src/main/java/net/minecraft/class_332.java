// Plain stand-in of Minecraft's DrawContext for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Sprite(String pipeline, class_2960 sprite, int x, int y, int width, int height) {
    }

    public final List<Sprite> drawn = new ArrayList<>();
    private final int width, height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public void method_52706(String pipeline, class_2960 sprite, int x, int y, int width, int height) {
        drawn.add(new Sprite(pipeline, sprite, x, y, width, height));
    }
}
