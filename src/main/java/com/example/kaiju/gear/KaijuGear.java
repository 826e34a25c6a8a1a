package com.example.kaiju.gear;

import com.example.kaiju.KaijuItems;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_3222;
import net.minecraft.class_8103;

/**
 * Cross-armor logic: the set bonuses. Four kaiju pieces of any kind grant one
 * passive effect and a full carapace set grants another, re-applied as short
 * effect refreshes. Each carapace piece also cuts explosion damage by an
 * eighth.
 */
public final class KaijuGear {
    /**
     * The order must match the indexes in scale and carapace: index i is the slot where that piece
     * is worn. Index 3 falls to their default case.
     */
    private static final class_1304[] SLOTS = {
            class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
    };

    /** Explosion damage taken off per carapace piece worn. */
    public static final float BLAST_REDUCTION_PER_PIECE = 0.125f;

    /** Explosion damage multiplier from the carapace worn: 0.5 for a full set,
     *  1.0 with none or for damage that isn't an explosion. */
    public static float explosionFactor(class_1309 entity, class_1282 source) {
        if (!source.method_48789(class_8103.field_42249)) {
            return 1.0f;
        }
        int pieces = 0;
        for (int i = 0; i < SLOTS.length; i++) {
            if (entity.method_6118(SLOTS[i]).method_31574(carapace(i))) {
                pieces++;
            }
        }
        // Each piece takes off 0.125. Two pieces give 0.75, and four give 0.5.
        return 1.0f - BLAST_REDUCTION_PER_PIECE * pieces;
    }

    private KaijuGear() {
    }

    /** Called periodically with a player; grants the passives for full sets. */
    public static void tick(class_3222 player) {
        // Runs every 20 ticks. After a piece is removed, its effect still lasts up to its 60-tick
        // duration.
        if (player.field_6012 % 20 != 0 || !player.method_5805()) {
            return; // re-applied once a second
        }
        int kaiju = 0;
        int carapace = 0;
        for (int i = 0; i < SLOTS.length; i++) {
            class_1792 worn = player.method_6118(SLOTS[i]).method_7909();
            // A carapace piece also counts toward the four-piece kaiju bonus, so a full carapace
            // set grants both effects.
            if (worn == carapace(i)) {
                carapace++;
                kaiju++;
            } else if (worn == scale(i)) {
                kaiju++;
            }
        }
        if (kaiju == 4) {
            // The 60-tick duration outlasts the 20-tick refresh, so the effect doesn't flicker
            // between refreshes.
            player.method_6092(new class_1293(class_1294.field_5918, 60, 0, true, false, true));
        }
        if (carapace == 4) {
            player.method_6092(new class_1293(class_1294.field_5907, 60, 0, true, false, true));
        }
    }

    private static class_1792 scale(int slot) {
        return switch (slot) {
            case 0 -> KaijuItems.SCALE_HELMET;
            case 1 -> KaijuItems.SCALE_CHESTPLATE;
            case 2 -> KaijuItems.SCALE_LEGGINGS;
            default -> KaijuItems.SCALE_BOOTS;
        };
    }

    private static class_1792 carapace(int slot) {
        return switch (slot) {
            case 0 -> KaijuItems.CARAPACE_HELMET;
            case 1 -> KaijuItems.CARAPACE_CHESTPLATE;
            case 2 -> KaijuItems.CARAPACE_LEGGINGS;
            default -> KaijuItems.CARAPACE_BOOTS;
        };
    }
}
