package com.example.kaiju.client;

import net.minecraft.class_10042;

public class SkyKaijuRenderState extends class_10042 {
	public int mode;
	/**
	 * This includes the partial tick, so it advances smoothly between game ticks.
	 */
	public float modeTicks;
	public float flightPitch; // degrees
	public float bank; // degrees, banking into turns
	public float crash; // 0→1 over the death fall
}
