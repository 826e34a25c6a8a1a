// Plain stand-in of Minecraft's EntityAttributes for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5134 {
    static final List<class_6880<class_1320>> ALL = new ArrayList<>();
    public static final class_6880<class_1320> field_23716 = of(20.0);
    public static final class_6880<class_1320> field_23717 = of(32.0);
    public static final class_6880<class_1320> field_23718 = of(0.0);
    public static final class_6880<class_1320> field_23719 = of(0.7);
    public static final class_6880<class_1320> field_23720 = of(0.4);
    public static final class_6880<class_1320> field_23721 = of(2.0);
    public static final class_6880<class_1320> field_23722 = of(0.0);
    public static final class_6880<class_1320> field_23723 = of(4.0);
    public static final class_6880<class_1320> field_23724 = of(0.0);
    public static final class_6880<class_1320> field_23725 = of(0.0);
    public static final class_6880<class_1320> field_47758 = of(4.5);
    public static final class_6880<class_1320> field_47759 = of(3.0);
    public static final class_6880<class_1320> field_47760 = of(1.0);
    public static final class_6880<class_1320> field_47761 = of(0.6);
    public static final class_6880<class_1320> field_49079 = of(3.0);

    private static class_6880<class_1320> of(double fallback) {
        class_6880<class_1320> entry = class_6880.method_40223(new class_1320(fallback));
        ALL.add(entry);
        return entry;
    }
}
