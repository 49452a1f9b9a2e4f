package app.media.codec.bits;

import java.nio.ByteBuffer;

/**
 * Stand-in for the MP4 box parser's bit reader (app.media.codec.bits): reads bit fields, most
 * significant bit first, taking bytes from the buffer as they are needed.
 */
public class BitReader {
    private final ByteBuffer buffer;
    private int currentByte;
    private int bitsLeft;

    public BitReader(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public int readBits(int count) {
        int value = 0;
        while (count > 0) {
            if (bitsLeft == 0) {
                currentByte = buffer.get() & 0xff;
                bitsLeft = 8;
            }
            int take = Math.min(count, bitsLeft);
            int shift = bitsLeft - take;
            value = (value << take) | ((currentByte >> shift) & ((1 << take) - 1));
            bitsLeft -= take;
            count -= take;
        }
        return value;
    }
}
