// Plain stand-in of Minecraft's SoundEvents for running the mod here.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14550 = of("field_14550");
    public static final class_3414 field_14639 = of("field_14639");
    public static final class_3414 field_14657 = of("field_14657");
    public static final class_3414 field_14671 = of("field_14671");
    public static final class_3414 field_14673 = of("field_14673");
    public static final class_3414 field_14692 = of("field_14692");
    public static final class_3414 field_14701 = of("field_14701");
    public static final class_3414 field_14702 = of("field_14702");
    public static final class_3414 field_14703 = of("field_14703");
    public static final class_3414 field_14706 = of("field_14706");
    public static final class_3414 field_14733 = of("field_14733");
    public static final class_3414 field_14760 = of("field_14760");
    public static final class_3414 field_14773 = of("field_14773");
    public static final class_3414 field_14786 = of("field_14786");
    public static final class_3414 field_14813 = of("field_14813");
    public static final class_3414 field_14822 = of("field_14822");
    public static final class_3414 field_14833 = of("field_14833");
    public static final class_3414 field_14865 = of("field_14865");
    public static final class_3414 field_14891 = of("field_14891");
    public static final class_3414 field_14929 = of("field_14929");
    public static final class_3414 field_14970 = of("field_14970");
    public static final class_3414 field_14974 = of("field_14974");
    public static final class_3414 field_14981 = of("field_14981");
    public static final class_3414 field_14999 = of("field_14999");
    public static final class_3414 field_15007 = of("field_15007");
    public static final class_3414 field_15045 = of("field_15045");
    public static final class_3414 field_15146 = of("field_15146");
    public static final class_3414 field_15149 = of("field_15149");
    public static final class_3414 field_15231 = of("field_15231");
    public static final class_3414 field_15238 = of("field_15238");
    public static final class_3414 field_15240 = of("field_15240");
    public static final class_3414 field_19344 = of("field_19344");
    public static final class_3414 field_21076 = of("field_21076");
    public static final class_3414 field_38067 = of("field_38067");
    public static final class_3414 field_38830 = of("field_38830");
    public static final class_3414 field_38831 = of("field_38831");
    public static final class_3414 field_49924 = of("field_49924");
    public static final class_6880<class_3414> field_14684 = class_6880.method_40223(of("field_14684"));
    public static final class_6880<class_3414> field_14966 = class_6880.method_40223(of("field_14966"));
    public static final class_6880<class_3414> field_15152 = class_6880.method_40223(of("field_15152"));
    public static final class_6880<class_3414> field_21866 = class_6880.method_40223(of("field_21866"));
    public static final class_6880<class_3414> field_49049 = class_6880.method_40223(of("field_49049"));

    private static class_3414 of(String name) {
        return new class_3414(class_2960.method_60655("minecraft", name));
    }
}
