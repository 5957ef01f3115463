// Stand-in for net.minecraft.network.FriendlyByteBuf: written from how PriviTra calls it.
package net.minecraft.network;

import java.util.Arrays;

/** An in-memory byte buffer: writes append (big-endian), reads consume from the front. */
public class FriendlyByteBuf {
    private byte[] data = new byte[16];
    private int writerIndex;
    private int readerIndex;

    public FriendlyByteBuf writeInt(int v) {
        ensure(4);
        for (int shift = 24; shift >= 0; shift -= 8) data[writerIndex++] = (byte) (v >>> shift);
        return this;
    }

    public int readInt() {
        check(4);
        int v = 0;
        for (int i = 0; i < 4; i++) v = (v << 8) | (data[readerIndex++] & 0xFF);
        return v;
    }

    public FriendlyByteBuf writeBoolean(boolean v) {
        ensure(1);
        data[writerIndex++] = (byte) (v ? 1 : 0);
        return this;
    }

    public boolean readBoolean() {
        check(1);
        return data[readerIndex++] != 0;
    }

    /** Bytes written but not yet read. */
    public int readableBytes() {
        return writerIndex - readerIndex;
    }

    private void ensure(int n) {
        if (writerIndex + n > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + n));
    }

    private void check(int n) {
        if (readableBytes() < n) {
            throw new IndexOutOfBoundsException("reading " + n + " bytes, only " + readableBytes() + " readable");
        }
    }
}
