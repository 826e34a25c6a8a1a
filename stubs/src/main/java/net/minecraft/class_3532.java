// Plain stand-in of Minecraft's MathHelper for running the mod here.
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    public static float method_15374(double v) {
        return (float) Math.sin(v);
    }

    public static float method_15362(double v) {
        return (float) Math.cos(v);
    }

    public static float method_15355(float v) {
        return (float) Math.sqrt(v);
    }

    public static int method_15357(double v) {
        return (int) Math.floor(v);
    }

    public static int method_15375(float v) {
        return (int) Math.floor(v);
    }

    public static int method_15384(double v) {
        return (int) Math.ceil(v);
    }

    public static int method_15386(float v) {
        return (int) Math.ceil(v);
    }

    public static int method_15340(int v, int min, int max) {
        return Math.min(Math.max(v, min), max);
    }

    public static float method_15363(float v, float min, float max) {
        return Math.min(Math.max(v, min), max);
    }

    public static double method_15350(double v, double min, double max) {
        return Math.min(Math.max(v, min), max);
    }

    public static float method_15393(float degrees) {
        float d = degrees % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }

    public static double method_15349(double y, double x) {
        return Math.atan2(y, x);
    }

    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static double method_16436(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static int method_48781(float delta, int start, int end) {
        return start + method_15375(delta * (end - start));
    }

    public static float method_17821(float delta, float start, float end) {
        return start + delta * method_15393(end - start);
    }

    public static float method_15388(float from, float to, float step) {
        return from + method_15363(method_15393(to - from), -Math.abs(step), Math.abs(step));
    }
}
