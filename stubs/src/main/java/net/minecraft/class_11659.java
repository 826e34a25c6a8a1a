// Plain stand-in of Minecraft's OrderedRenderCommandQueue for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_11659 {
    public record Submit(int order, Object model, Object state, class_1921 layer, float[] matrix, int light, int overlay, int color) {
    }

    public final List<Submit> submitted;
    private final int order;

    public class_11659() {
        this(new ArrayList<>(), 0);
    }

    private class_11659(List<Submit> submitted, int order) {
        this.submitted = submitted;
        this.order = order;
    }

    public class_11659 method_73529(int order) {
        return new class_11659(submitted, order);
    }

    public <S> void method_73490(class_583<? super S> model, S state, class_4587 matrices, class_1921 layer, int light,
                                 int overlay, int color, Object sprite, int outlineColor, Object crumbling) {
        model.method_2819(state);
        submitted.add(new Submit(order, model, state, layer, matrices.peek(), light, overlay, color));
    }

    public void method_73494(class_630 part, class_4587 matrices, class_1921 layer, int light, int overlay, Object sprite,
                             boolean sheeted, boolean glint, int color, Object crumbling, int outlineColor) {
        submitted.add(new Submit(order, part, null, layer, matrices.peek(), light, overlay, color));
    }

    public void method_73491(class_630 part, class_4587 matrices, class_1921 layer, int light, int overlay, Object sprite) {
        method_73494(part, matrices, layer, light, overlay, sprite, false, false, -1, null, 0);
    }
}
