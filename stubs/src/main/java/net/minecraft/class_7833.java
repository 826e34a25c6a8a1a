// Plain stand-in of Minecraft's RotationAxis for running the mod here.
package net.minecraft;

@FunctionalInterface
public interface class_7833 {
    class_7833 field_40714 = rad -> quaternion(1, 0, 0, rad);
    class_7833 field_40716 = rad -> quaternion(0, 1, 0, rad);
    class_7833 field_40718 = rad -> quaternion(0, 0, 1, rad);

    float[] rotation(float rad);

    default float[] rotationDegrees(float deg) {
        return rotation((float) Math.toRadians(deg));
    }

    private static float[] quaternion(float x, float y, float z, float rad) {
        float s = (float) Math.sin(rad / 2);
        return new float[] {x * s, y * s, z * s, (float) Math.cos(rad / 2)};
    }
}
