// Plain stand-in of Minecraft's RegistryByteBuf for running the mod here.
package net.minecraft;

import java.util.Arrays;

public class class_9129 {
    private byte[] data = new byte[16];
    private int written;
    private int read;

    public void writeInt(int value) {
        if (written + 4 > data.length) data = Arrays.copyOf(data, data.length * 2);
        for (int shift = 24; shift >= 0; shift -= 8) data[written++] = (byte) (value >>> shift);
    }

    public int readInt() {
        if (read + 4 > written) throw new IndexOutOfBoundsException("read past the written bytes");
        int value = 0;
        for (int i = 0; i < 4; i++) value = value << 8 | data[read++] & 0xFF;
        return value;
    }
}
