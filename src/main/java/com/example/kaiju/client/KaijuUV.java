/*
 * Names fixed regions of one 256-square texture as Sculpt materials, so every model built from
 * these constants samples the same areas for skin, belly, bone, teeth, mouth, eyes and claws.
 * TEXTURE_SIZE is passed as both texture dimensions when model data is built.
 */
package com.example.kaiju.client;

/** UV regions on the 256x256 Kaiju texture. */
final class KaijuUV {
    static final int TEXTURE_SIZE = 256;

    static final Sculpt.Material SKIN = new Sculpt.Material(0, 0, 128, 64);
    static final Sculpt.Material SKIN_DARK = new Sculpt.Material(128, 0, 128, 64);
    static final Sculpt.Material BELLY = new Sculpt.Material(0, 64, 128, 32);
    static final Sculpt.Material BONE_BASE = new Sculpt.Material(128, 64, 64, 32);
    static final Sculpt.Material BONE_TIP = new Sculpt.Material(192, 64, 64, 32);
    static final Sculpt.Material TEETH = new Sculpt.Material(0, 96, 32, 16);
    static final Sculpt.Material MOUTH = new Sculpt.Material(32, 96, 32, 16);
    static final Sculpt.Material EYE = new Sculpt.Material(64, 96, 16, 16);
    static final Sculpt.Material CLAW = new Sculpt.Material(80, 96, 32, 16);

    private KaijuUV() {}
}
