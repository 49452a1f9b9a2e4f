package app.media.codec.bytes;

import java.nio.ByteBuffer;

/**
 * Stand-in for the MP4 box parser's byte writer (app.media.codec.bytes): writes unsigned
 * big-endian values at the buffer's position.
 */
public final class ByteWriter {

    private ByteWriter() {
    }

    public static void writeUnsignedByte(ByteBuffer buffer, int value) {
        buffer.put((byte) (value & 0xff));
    }

    public static void writeUnsignedShort(ByteBuffer buffer, int value) {
        writeUnsignedByte(buffer, value >> 8);
        writeUnsignedByte(buffer, value);
    }
}
