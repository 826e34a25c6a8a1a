package com.example.kaiju.client;

import net.minecraft.class_10042;
import net.minecraft.class_243;

/**
 * Per-frame render state: the vanilla state (model animation inputs like
 * the age) plus everything the renderer needs that the raw entity
 * doesn't expose.
 */
public class KaijuRenderState extends class_10042 {
    /** Interpolated charge 0..1 for the build-up glow. */
    public float charge;
    /** Normalized progress of a nova in 0..1, or -1 when idle. */
    public float nova = -1.0F;
    /** Wind-up before the fire breath, -1 when idle. */
    public float breathWindup = -1.0F;
    /** Sustained fire breath 0..1, -1 when idle. */
    public float breathFire = -1.0F;
    /** Beam endpoints while breathing, else null. */
    public class_243 beamFrom;
    /**
     * The renderer draws the third-person beam only when this and beamFrom are both non-null.
     */
    public class_243 beamTo;
    /** Interpolated punch-swing progress 0..1. */
    public float swing;
    /** Interpolated tail-whip progress 0..1, 0 when idle. */
    public float tailSwing;
    /** Leap wind-up crouch 0..1, 0 when idle. */
    public float leapCharge;
    /** Leap flight extension 0..1, 0 when grounded. */
    public float airborne;
    /** True for the camera entity while in first person: the third-person
     *  beam is skipped for it. */
    public boolean firstPersonSelf;
    /** Death-sequence timer. */
    public float bossDeath;
    /** True for any player rendered as the Kaiju transformation. */
    public boolean transformedPlayer;
}
