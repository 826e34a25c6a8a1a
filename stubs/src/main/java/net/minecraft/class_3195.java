// Plain stand-in of Minecraft's Structure for running the mod here.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public abstract class class_3195 {
    protected class_3195(class_7302 config) {
    }

    public static <S extends class_3195> MapCodec<S> method_42699(Function<class_7302, S> factory) {
        return MapCodec.unit(() -> factory.apply(new class_7302()));
    }

    protected abstract Optional<class_7150> method_38676(class_7149 context);

    public abstract class_7151<?> method_41618();

    public Optional<class_7150> findPosition(class_7149 context) {
        return method_38676(context);
    }

    public record class_7149(class_2794 comp_562, class_7138 comp_564, class_5819 comp_566, class_1923 comp_568,
                             class_5539 comp_569) {
    }

    public record class_7150(class_2338 position, Consumer<class_6626> generator) {
        public List<class_3443> pieces() {
            class_6626 collector = new class_6626();
            generator.accept(collector);
            return collector.pieces;
        }
    }

    public record class_7302() {
    }
}
