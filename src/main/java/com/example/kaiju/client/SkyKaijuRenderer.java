package com.example.kaiju.client;

import com.example.kaiju.mob.SkyKaijuEntity;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_927;

public class SkyKaijuRenderer extends class_927<SkyKaijuEntity, SkyKaijuRenderState, SkyKaijuModel> {
	private static final class_2960 TEXTURE = class_2960.method_60655("kaiju", "textures/entity/sky_kaiju.png");
	private static final class_2960 GLOW = class_2960.method_60655("kaiju", "textures/entity/sky_kaiju_glow.png");

	public SkyKaijuRenderer(class_5617.class_5618 context) {
		super(context, new SkyKaijuModel(SkyKaijuModel.getTexturedModelData().method_32109()), 0.8f);
		method_4046(new CreatureGlowFeature<>(this, GLOW));
	}

	@Override
	public SkyKaijuRenderState method_55269() {
		return new SkyKaijuRenderState();
	}

	@Override
	public class_2960 method_3885(SkyKaijuRenderState state) {
		return TEXTURE;
	}

	@Override
	public void method_62355(SkyKaijuEntity entity, SkyKaijuRenderState state, float tickProgress) {
		super.method_62355(entity, state, tickProgress);
		state.mode = entity.getMode();
		// tickProgress is added so the mode timer moves between game ticks.
		state.modeTicks = entity.getModeTicks() + tickProgress;
		// Tilt along the flight path while circling, climbing and returning, and during a dive.
		boolean tilt = state.mode == SkyKaijuEntity.CIRCLE || state.mode == SkyKaijuEntity.CLIMB
				|| state.mode == SkyKaijuEntity.RETURN
				|| state.mode == SkyKaijuEntity.DIVE && state.modeTicks > SkyKaijuEntity.DIVE_WINDUP;
		state.flightPitch = tilt ? entity.method_61414(tickProgress) : 0f;
		float turn = class_3532.method_15393(entity.field_6283 - entity.field_6220);
		// Bank is four times the turn, reversed, and clamped to ±35 degrees. A turn of 5 gives
		// -20, and 10 or more gives -35.
		state.bank = tilt ? class_3532.method_15363(-turn * 4f, -35f, 35f) : 0f;
		state.crash = entity.getCrashAnim(tickProgress);
		// Hurt tint follows the hurt timer.
		state.field_53460 = entity.field_6235 > 0;
	}

	@Override
	protected void method_4058(SkyKaijuRenderState state, class_4587 matrices, float bodyYaw, float baseScale) {
		// Apply the base transforms without the vanilla death tilt; the crash pose below replaces it.
		float death = state.field_53449;
		// The death value must be restored after super runs. The model and the crash pose below
		// both read it.
		state.field_53449 = 0f;
		super.method_4058(state, matrices, bodyYaw, baseScale);
		state.field_53449 = death;

		// Pitch along the flight path and roll into turns.
		float pitch = state.flightPitch;
		float roll = state.bank;
		if (death > 0f) {
			// Crash: the nose pitch eases from 55° to 8° while the rolling wobble settles to 22°.
			float c = state.crash;
			pitch = class_3532.method_48781(c, 55, 8);
			// At crash 0 the roll wobbles through ±45 degrees, and by crash 1 it settles at a
			// fixed 22.
			roll = class_3532.method_16439(c, class_3532.method_15374(death * 0.35f) * 45f, 22f);
		}
		if (pitch == 0f && roll == 0f) {
			return;
		}
		float center = state.field_53330 / baseScale / 2f; // pivot about the middle of the body
		// Translating, rotating and translating back makes the pitch and roll turn about that
		// point instead of the origin.
		matrices.method_46416(0f, center, 0f);
		matrices.method_22907(class_7833.field_40714.rotationDegrees(pitch));
		matrices.method_22907(class_7833.field_40718.rotationDegrees(roll));
		matrices.method_46416(0f, -center, 0f);
	}
}
