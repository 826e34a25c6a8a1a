// Plain stand-in of Minecraft's SimplexNoiseSampler for running the mod here.
package net.minecraft;

public class class_3541 {
    private static final double F2 = 0.5 * (Math.sqrt(3.0) - 1.0);
    private static final double G2 = (3.0 - Math.sqrt(3.0)) / 6.0;
    private final int[] perm = new int[512];

    public class_3541(class_5819 random) {
        int[] p = new int[256];
        for (int i = 0; i < 256; i++) p[i] = i;
        for (int i = 255; i > 0; i--) {
            int j = random.method_43048(i + 1);
            int t = p[i];
            p[i] = p[j];
            p[j] = t;
        }
        for (int i = 0; i < 512; i++) perm[i] = p[i & 255];
    }

    public double method_15433(double x, double y) {
        double s = (x + y) * F2;
        int i = (int) Math.floor(x + s), j = (int) Math.floor(y + s);
        double t = (i + j) * G2;
        double x0 = x - (i - t), y0 = y - (j - t);
        int i1 = x0 > y0 ? 1 : 0, j1 = 1 - i1;
        int ii = i & 255, jj = j & 255;
        return 70.0 * (corner(perm[ii + perm[jj]], x0, y0)
                + corner(perm[ii + i1 + perm[jj + j1]], x0 - i1 + G2, y0 - j1 + G2)
                + corner(perm[ii + 1 + perm[jj + 1]], x0 - 1.0 + 2.0 * G2, y0 - 1.0 + 2.0 * G2));
    }

    private static double corner(int hash, double x, double y) {
        double t = 0.5 - x * x - y * y;
        if (t < 0.0) return 0.0;
        double a = hash * (Math.PI / 128.0);
        return t * t * t * t * (Math.cos(a) * x + Math.sin(a) * y);
    }
}
