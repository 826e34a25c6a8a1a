/*
 * An altar block that, when used on the server while holding a summoning core, spawns one boss a
 * fixed distance beyond it on the side away from the player. It refuses while any living boss
 * stands within a large box around the altar. After the spawn it adds lightning, particles, sounds
 * and a chat notice for nearby players. One other item only earns a hint that a core is needed,
 * and using the block with an empty hand shows a general hint.
 */
package com.example.kaiju.boss;

import com.example.kaiju.KaijuItems;
import com.example.kaiju.KaijuMod;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class SummoningAltarBlock extends class_2248 {
    /**
     * Horizontal distance, in blocks, from the altar's centre to the boss along the away
     * direction.
     */
    private static final int SPAWN_DISTANCE = 18;
    /**
     * Half-width of the box around the altar that is searched for living bosses.
     */
    private static final double BOSS_CHECK_RANGE = 256.0;

    public SummoningAltarBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        if (stack.method_31574(class_1802.field_8137)) {
            if (!world.method_8608()) {
                player.method_7353(class_2561.method_43471("message.kaiju.altar.need_core").method_27692(class_124.field_1065), true);
            }
            return class_1269.field_5812;
        }
        if (!stack.method_31574(KaijuItems.SUMMONING_CORE)) {
            return class_1269.field_52423;
        }
        // From here on the code needs a server world; on the client a core use just reports
        // success and does nothing.
        if (!(world instanceof class_3218 server)) {
            return class_1269.field_5812;
        }

        // Only one living boss may be around the altar at a time.
        List<KaijuBossEntity> awake = server.method_8390(KaijuBossEntity.class,
                new class_238(pos).method_1014(BOSS_CHECK_RANGE), class_1309::method_5805);
        if (!awake.isEmpty()) {
            player.method_7353(class_2561.method_43471("message.kaiju.altar.busy").method_27692(class_124.field_1061), true);
            // Returning here keeps the core, because it is only taken further down.
            return class_1269.field_5814;
        }

        KaijuBossEntity boss = KaijuMod.KAIJU_BOSS.method_5883(server, class_3730.field_16461);
        if (boss == null) {
            return class_1269.field_5814;
        }
        // One core is used up only once the area check has passed and the boss has been created,
        // so any earlier exit leaves the stack unchanged.
        stack.method_57008(1, player);

        // Place the boss beyond the altar on the side away from the player, turned back toward the altar.
        class_243 away = class_243.method_24953(pos).method_1020(player.method_73189()).method_18805(1.0, 0.0, 1.0);
        // A player standing on the altar's centre gives an almost zero vector that cannot be
        // normalized, so a fixed +z direction is used instead. For example, a player due +z of the
        // altar gives away = (0, 0, -1), putting the boss 18 blocks toward -z.
        away = away.method_1027() < 1.0E-4 ? new class_243(0.0, 0.0, 1.0) : away.method_1029();
        int x = (int) Math.floor(pos.method_10263() + 0.5 + away.field_1352 * SPAWN_DISTANCE);
        int z = (int) Math.floor(pos.method_10260() + 0.5 + away.field_1350 * SPAWN_DISTANCE);
        // The boss stands on the top block at its column, but never lower than one block below the
        // altar.
        int y = Math.max(pos.method_10264() - 1, server.method_8624(class_2902.class_2903.field_13203, x, z));
        float yaw = (float) Math.toDegrees(Math.atan2(-away.field_1352, away.field_1350)) + 180.0F;
        boss.method_5808(x + 0.5, y, z + 0.5, yaw, 0.0F);
        boss.method_5847(yaw);
        boss.method_5636(yaw);
        boss.method_5980(player);
        server.method_8649(boss);
        if (player instanceof class_3222 serverPlayer) {
            class_174.field_1182.method_9124(serverPlayer, boss);
        }

        // Cosmetic lightning at the four diagonal corners around the boss.
        for (int i = 0; i < 4; i++) {
            class_1538 lightning = class_1299.field_6112.method_5883(server, class_3730.field_16461);
            if (lightning != null) {
                lightning.method_29498(true);
                // i = 0..3 give offsets (-4, -4), (+4, -4), (-4, +4) and (+4, +4) around the boss
                // column.
                lightning.method_24203(x + 0.5 + ((i % 2) * 2 - 1) * 4, y, z + 0.5 + ((i / 2) * 2 - 1) * 4);
                server.method_8649(lightning);
            }
        }

        server.method_65096(class_2398.field_22246, pos.method_10263() + 0.5, pos.method_10264() + 1.2, pos.method_10260() + 0.5,
                80, 0.4, 0.6, 0.4, 0.15);
        server.method_65096(class_2398.field_11221, x + 0.5, y + 4, z + 0.5, 4, 3.0, 3.0, 3.0, 0.0);
        server.method_8396(null, pos, class_3417.field_14981, class_3419.field_15245, 4.0F, 0.6F);
        server.method_43128(null, x, y, z, class_3417.field_14733, class_3419.field_15251, 8.0F, 0.4F);
        // Distances are compared squared, so 200 * 200 means a 200-block radius around the altar.
        server.method_18766(p -> p.method_5707(class_243.method_24953(pos)) < 200.0 * 200.0).forEach(p ->
                p.method_7353(class_2561.method_43471("message.kaiju.altar.summon").method_27692(class_124.field_1079), false));
        return class_1269.field_5812;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.method_8608()) {
            player.method_7353(class_2561.method_43471("message.kaiju.altar.hint").method_27692(class_124.field_1065), true);
        }
        return class_1269.field_5812;
    }
}
