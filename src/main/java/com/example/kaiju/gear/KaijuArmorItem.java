package com.example.kaiju.gear;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/**
 * A piece of kaiju armor whose tooltip names its set bonus; carapace pieces
 * also list their blast protection.
 */
public class KaijuArmorItem extends class_1792 {

    /** Set-bonus key used in the tooltip, e.g. "carapace". */
    private final String setBonus;

    public KaijuArmorItem(class_1792.class_1793 settings, String setBonus) {
        super(settings);
        this.setBonus = setBonus;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> tooltip, class_1836 type) {
        tooltip.accept(class_2561.method_43471("item.kaiju.set_bonus").method_27692(class_124.field_1080));
        // Every setBonus value needs a matching "item.kaiju.set_bonus." translation.
        tooltip.accept(class_2561.method_43471("item.kaiju.set_bonus." + setBonus).method_27692(class_124.field_1078));
        // This is an exact, case-sensitive match. Only the "carapace" key adds the blast line.
        if (setBonus.equals("carapace")) {
            tooltip.accept(class_2561.method_43471("item.kaiju.carapace.blast").method_27692(class_124.field_1065));
        }
    }
}
