package com.example.kaiju.client;

// Sky kaiju texture regions on a 256×128 sheet.
final class SkyKaijuUV {
	/**
	 * getTexturedModelData passes these sizes on, so they must match the sheet the regions below
	 * are laid out on.
	 */
	static final int TEXTURE_WIDTH = 256;
	static final int TEXTURE_HEIGHT = 128;

	/**
	 * The regions do not overlap. Each must stay inside the sheet: MOUTH, the furthest right, ends
	 * at u 224.
	 */
	static final Sculpt.Material SKY_SKIN = new Sculpt.Material(0, 0, 128, 64); // torso, neck, head, tail, shoulders, thighs
	static final Sculpt.Material SKY_DARK = new Sculpt.Material(128, 0, 64, 32); // dorsal ridge, spines, tail fin, shins, feet
	static final Sculpt.Material SKY_BELLY = new Sculpt.Material(192, 0, 64, 32); // belly and throat
	static final Sculpt.Material SKY_MEMBRANE = new Sculpt.Material(0, 64, 128, 32); // wing membranes
	static final Sculpt.Material SKY_BONE = new Sculpt.Material(128, 32, 64, 16); // wing spars
	static final Sculpt.Material SKY_BEAK = new Sculpt.Material(128, 48, 32, 16); // beak, jaw, crests
	static final Sculpt.Material SKY_EYE = new Sculpt.Material(160, 48, 16, 16); // eyes
	static final Sculpt.Material SKY_CLAW = new Sculpt.Material(176, 48, 32, 16); // thumb and toe claws
	static final Sculpt.Material SKY_MOUTH = new Sculpt.Material(208, 48, 16, 16); // mouth lining

	private SkyKaijuUV() {
	}
}
