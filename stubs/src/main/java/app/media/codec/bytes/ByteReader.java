package app.media.codec.bytes;

import java.nio.ByteBuffer;

/**
 * Stand-in for the MP4 box parser's byte reader (app.media.codec.bytes): reads unsigned
 * big-endian values at the buffer's position.
 */
public final class ByteReader {

    private ByteReader() {
    }

    public static int readUnsignedByte(ByteBuffer buffer) {
        return buffer.get() & 0xff;
    }

    public static int readUnsignedShort(ByteBuffer buffer) {
        return (readUnsignedByte(buffer) << 8) | readUnsignedByte(buffer);
    }
}
