// Plain stand-in of Minecraft's LivingEntityRenderState for running the mod here.
package net.minecraft;

public class class_10042 extends class_10017 {
    public float field_53446;
    public float field_53447;
    public float field_53448;
    public float field_53449;
    public float field_53450;
    public float field_53451;
    public float field_53453 = 1;
    public boolean field_53460;
}
