// Plain stand-in of Minecraft's DamageTypeTags for running the mod here.
package net.minecraft;

import java.util.stream.Stream;

public final class class_8103 {
    public static final class_6862<class_8110> field_42247 = of("is_projectile");
    public static final class_6862<class_8110> field_42249 = of("is_explosion");

    private static class_6862<class_8110> of(String name, String... members) {
        class_6862<class_8110> tag = class_6862.method_40092(class_7924.field_42534, class_2960.method_60655("minecraft", name));
        tag.bind(Stream.of(members).map(m -> class_2960.method_60655("minecraft", m)).toList());
        return tag;
    }
}
