package app.media.codec.bits;

import java.nio.ByteBuffer;

/**
 * Stand-in for the MP4 box parser's bit writer (app.media.codec.bits): writes bit fields, most
 * significant bit first, putting each byte into the buffer once it is full.
 */
public class BitWriter {
    private final ByteBuffer buffer;
    private int currentByte;
    private int bitsUsed;

    public BitWriter(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public void writeBits(int value, int count) {
        while (count > 0) {
            int take = Math.min(count, 8 - bitsUsed);
            int bits = (value >> (count - take)) & ((1 << take) - 1);
            currentByte = (currentByte << take) | bits;
            bitsUsed += take;
            count -= take;
            if (bitsUsed == 8) {
                buffer.put((byte) currentByte);
                currentByte = 0;
                bitsUsed = 0;
            }
        }
    }
}
