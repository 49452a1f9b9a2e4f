package app.channel;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the APK signing-block reader of the ByteDance channel SDK (app.channel): finds the
 * APK Signing Block through the ZIP end-of-central-directory record and splits it into its
 * id-value sections.
 */
public final class SigningBlockReader {
    private static final int END_RECORD_SIGNATURE = 0x06054b50;
    private static final int END_RECORD_MIN_SIZE = 22;
    private static final long BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private SigningBlockReader() {
    }

    /**
     * Returns the whole signing block (array-backed, little-endian) and its offset in the file.
     */
    public static Pair<ByteBuffer, Long> findEndRecord(FileChannel channel) throws IOException, ChannelException {
        long fileSize = channel.size();
        if (fileSize < END_RECORD_MIN_SIZE) {
            throw new ChannelException("file too small for a ZIP end record");
        }
        // The end record sits in the last 22 bytes plus at most a 65535-byte comment.
        int tailSize = (int) Math.min(fileSize, END_RECORD_MIN_SIZE + 0xffff);
        ByteBuffer tail = read(channel, fileSize - tailSize, tailSize);
        int recordPos = -1;
        for (int pos = tailSize - END_RECORD_MIN_SIZE; pos >= 0; pos--) {
            if (tail.getInt(pos) == END_RECORD_SIGNATURE
                    && (tail.getShort(pos + 20) & 0xffff) == tailSize - END_RECORD_MIN_SIZE - pos) {
                recordPos = pos;
                break;
            }
        }
        if (recordPos < 0) {
            throw new ChannelException("ZIP end record not found");
        }
        long centralDirOffset = tail.getInt(recordPos + 16) & 0xffffffffL;
        if (centralDirOffset < 32) {
            throw new ChannelException("no room for an APK Signing Block");
        }
        // The block ends with its size (8 bytes) and the 16-byte magic, just before the central directory.
        ByteBuffer footer = read(channel, centralDirOffset - 24, 24);
        if (footer.getLong(8) != BLOCK_MAGIC_LO || footer.getLong(16) != BLOCK_MAGIC_HI) {
            throw new ChannelException("no APK Signing Block");
        }
        long sizeInFooter = footer.getLong(0);
        long totalSize = sizeInFooter + 8;
        if (sizeInFooter < 24 || totalSize > Integer.MAX_VALUE || totalSize > centralDirOffset) {
            throw new ChannelException("bad APK Signing Block size " + sizeInFooter);
        }
        long blockOffset = centralDirOffset - totalSize;
        ByteBuffer block = read(channel, blockOffset, (int) totalSize);
        if (block.getLong(0) != sizeInFooter) {
            throw new ChannelException("APK Signing Block sizes differ");
        }
        return Pair.create(block, blockOffset);
    }

    /**
     * Splits the block into its sections: each is a 64-bit length, a 32-bit id and the value.
     * The values are slices of the block.
     */
    public static Map<Integer, ByteBuffer> parseSections(ByteBuffer block) throws ChannelException {
        Map<Integer, ByteBuffer> sections = new LinkedHashMap<Integer, ByteBuffer>();
        ByteBuffer pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        pairs.position(8);
        pairs.limit(block.capacity() - 24);
        while (pairs.hasRemaining()) {
            if (pairs.remaining() < 8) {
                throw new ChannelException("truncated section length");
            }
            long length = pairs.getLong();
            if (length < 4 || length > pairs.remaining()) {
                throw new ChannelException("bad section length " + length);
            }
            int id = pairs.getInt();
            int valueSize = (int) (length - 4);
            ByteBuffer value = pairs.slice();
            value.limit(valueSize);
            sections.put(id, value.order(ByteOrder.LITTLE_ENDIAN));
            pairs.position(pairs.position() + valueSize);
        }
        return sections;
    }

    private static ByteBuffer read(FileChannel channel, long offset, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        channel.position(offset);
        while (buffer.hasRemaining()) {
            if (channel.read(buffer) < 0) {
                throw new IOException("unexpected end of file");
            }
        }
        buffer.flip();
        return buffer;
    }
}
