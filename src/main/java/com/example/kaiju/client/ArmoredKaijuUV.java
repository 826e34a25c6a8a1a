/*
 * Fixed paint regions on the 256 by 128 atlas that the model's parts refer to; the class holds
 * only constants and cannot be instantiated.
 */
package com.example.kaiju.client;

/** Paint-atlas regions for the armored kaiju, matching {@link ArmoredKaijuModel}. 256 x 128. */
final class ArmoredKaijuUV {
    static final int TEXTURE_WIDTH = 256;
    static final int TEXTURE_HEIGHT = 128;

    /**
     * Read as x, y, width and height, skin and shell split the top 64 rows. The smaller parts sit
     * in cells below them.
     */
    static final Sculpt.Material AK_SKIN = new Sculpt.Material(0, 0, 128, 64);
    static final Sculpt.Material AK_SHELL = new Sculpt.Material(128, 0, 128, 64);
    static final Sculpt.Material AK_BELLY = new Sculpt.Material(0, 64, 64, 32);
    static final Sculpt.Material AK_HORN = new Sculpt.Material(64, 64, 64, 32);
    static final Sculpt.Material AK_HORN_TIP = new Sculpt.Material(128, 64, 32, 16);
    static final Sculpt.Material AK_TEETH = new Sculpt.Material(160, 64, 32, 16);
    static final Sculpt.Material AK_MOUTH = new Sculpt.Material(192, 64, 32, 16);
    static final Sculpt.Material AK_EYE = new Sculpt.Material(224, 64, 16, 16);
    static final Sculpt.Material AK_CLAW = new Sculpt.Material(128, 80, 32, 16);

    private ArmoredKaijuUV() {}
}
