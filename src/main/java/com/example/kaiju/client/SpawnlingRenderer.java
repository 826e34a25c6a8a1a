/*
 * Renders the spawnling with its sculpted model, a base texture and a glow layer. method_62355
 * copies strike progress, climb blend, an airborne flag and a hurt flag into SpawnlingRenderState
 * for SpawnlingModel to pose from, and method_4058 swaps the standard death tilt for a roll.
 */
package com.example.kaiju.client;

import com.example.kaiju.mob.SpawnlingEntity;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_927;

public class SpawnlingRenderer extends class_927<SpawnlingEntity, SpawnlingRenderState, SpawnlingModel> {
	private static final class_2960 TEXTURE = class_2960.method_60655("kaiju",
		"textures/entity/spawnling.png");
	private static final class_2960 GLOW = class_2960.method_60655("kaiju",
		"textures/entity/spawnling_glow.png");

	public SpawnlingRenderer(class_5617.class_5618 context) {
		super(context, new SpawnlingModel(SpawnlingModel.getTexturedModelData().method_32109()), 0.5f);
		this.method_4046(new CreatureGlowFeature<>(this, GLOW));
	}

	@Override
	public SpawnlingRenderState method_55269() {
		return new SpawnlingRenderState();
	}

	@Override
	public class_2960 method_3885(SpawnlingRenderState state) {
		return TEXTURE;
	}

	@Override
	public void method_62355(SpawnlingEntity entity, SpawnlingRenderState state, float tickProgress) {
		super.method_62355(entity, state, tickProgress);
		state.attack = entity.method_6055(tickProgress);
		state.climb = entity.getClimbAnim(tickProgress);
		// Any one of these three checks forces airborne to 0, so the airborne pose is an on/off
		// switch with no blend.
		boolean grounded = entity.method_24828() || entity.isClimbingWall()
			|| entity.method_5799();
		state.airborne = grounded ? 0.0f : 1.0f;
		// Hurt tint follows the entity's hurt timer.
		state.field_53460 = entity.field_6235 > 0;
	}

	/** Replaces vanilla's death tilt with a smoothstepped 180° roll about
	 * the middle of the body. */
	@Override
	protected void method_4058(SpawnlingRenderState state, class_4587 matrices,
								float bodyYaw, float baseScale) {
		float death = state.field_53449;
		// Zeroed only for the super call and restored right after, so the model's death pose can
		// still read it.
		state.field_53449 = 0; // suppress vanilla's death rotation
		super.method_4058(state, matrices, bodyYaw, baseScale);
		state.field_53449 = death;
		if (death > 0) {
			// Ramps from death time 1 to 8; at 4.5, k is 0.5, smoothstep gives 0.5, so the roll is
			// 90°.
			float k = class_3532.method_15363((death - 1.0f) / 7.0f, 0.0f, 1.0f);
			float center = state.field_53330 / baseScale / 2.0f;
			// Translate, rotate, translate back: the roll pivots at that height rather than at the
			// matrix origin.
			matrices.method_46416(0.0f, center, 0.0f);
			matrices.method_22907(class_7833.field_40718.rotationDegrees(180.0f * k * k * (3 - 2 * k)));
			matrices.method_46416(0.0f, -center, 0.0f);
		}
	}
}
