// Plain stand-in of Minecraft's ServerWorldAccess for running the mod here.
package net.minecraft;

public interface class_5425 {
    class_2680 method_8320(class_2338 pos);

    class_3610 method_8316(class_2338 pos);

    class_2586 method_8321(class_2338 pos);

    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    int method_8624(class_2902.class_2903 type, int x, int z);

    int method_31607();

    class_3218 method_8410();

    class_1266 method_8404(class_2338 pos);

    void method_30771(class_1297 entity);
}
