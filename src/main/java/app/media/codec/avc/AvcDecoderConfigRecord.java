/*
 * Holds an AVC decoder configuration record and moves it to and from a ByteBuffer: the ByteBuffer
 * constructor parses one, write serializes the fields in the same order, and getSize gives the
 * byte count write produces. The layout is four plain bytes, then two bytes of bit-packed fields,
 * then length-prefixed SPS and PPS lists. A chroma and bit-depth block with its own list follows
 * only for four profile values and only while hasExtensions is set. The padding fields keep the
 * filler bits as read, so they are written back unchanged.
 */
package app.media.codec.avc;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.media.codec.bits.BitReader;
import app.media.codec.bits.BitWriter;
import app.media.codec.bytes.ByteReader;
import app.media.codec.bytes.ByteWriter;

public class AvcDecoderConfigRecord {
    public int configurationVersion;
    public int avcProfileIndication;
    public int profileCompatibility;
    public int avcLevelIndication;
    public int lengthSizeMinusOne;
    /**
     * Entries are stored without their two-byte length prefix, which write adds back.
     */
    public List<byte[]> sequenceParameterSets;
    public List<byte[]> pictureParameterSets;
    /**
     * Together with the profile check, this gates the extension block in write and getSize; the
     * parsing constructor clears it when fewer than 4 bytes remain.
     */
    public boolean hasExtensions;
    /**
     * The parsing constructor sets this to -1 when no extension block was read, and does the same
     * to both bit-depth fields.
     */
    public int chromaFormat;
    public int bitDepthLumaMinus8;
    public int bitDepthChromaMinus8;
    /**
     * Each padding field holds the filler bits beside a bit-packed value; the defaults 63, 7 and
     * 31 set every bit of their 6-, 3- and 5-bit slots.
     */
    public int lengthSizeMinusOnePaddingBits;
    public int numOfSequenceParameterSetsPaddingBits;
    public int chromaFormatPaddingBits;
    public int bitDepthLumaMinus8PaddingBits;
    public int bitDepthChromaMinus8PaddingBits;
    public List<byte[]> sequenceParameterSetExtensions;

    /**
     * Builds an empty record with default extension values; configurationVersion, profile, level
     * and lengthSizeMinusOne stay 0 until the caller sets them.
     */
    public AvcDecoderConfigRecord() {
        this.sequenceParameterSets = new ArrayList();
        this.pictureParameterSets = new ArrayList();
        this.hasExtensions = true;
        this.chromaFormat = 1;
        this.bitDepthLumaMinus8 = 0;
        this.bitDepthChromaMinus8 = 0;
        this.sequenceParameterSetExtensions = new ArrayList();
        this.lengthSizeMinusOnePaddingBits = 63;
        this.numOfSequenceParameterSetsPaddingBits = 7;
        this.chromaFormatPaddingBits = 63;
        this.bitDepthLumaMinus8PaddingBits = 31;
        this.bitDepthChromaMinus8PaddingBits = 31;
    }

    /**
     * Writes at the buffer's position in the layout the parsing constructor reads, so the buffer
     * needs getSize() bytes remaining.
     */
    public void write(ByteBuffer buffer) {
        ByteWriter.writeUnsignedByte(buffer, this.configurationVersion);
        ByteWriter.writeUnsignedByte(buffer, this.avcProfileIndication);
        ByteWriter.writeUnsignedByte(buffer, this.profileCompatibility);
        ByteWriter.writeUnsignedByte(buffer, this.avcLevelIndication);
        // The 6+2 and 3+5 bit fields fill exactly two bytes, so the bit writer ends on a byte
        // boundary before byte-level writes resume.
        BitWriter bitWriter = new BitWriter(buffer);
        bitWriter.writeBits(this.lengthSizeMinusOnePaddingBits, 6);
        bitWriter.writeBits(this.lengthSizeMinusOne, 2);
        bitWriter.writeBits(this.numOfSequenceParameterSetsPaddingBits, 3);
        // The count gets 5 bits, so at most 31 SPS entries can be represented.
        bitWriter.writeBits(this.sequenceParameterSets.size(), 5);
        Iterator iterator = this.sequenceParameterSets.iterator();

        byte[] entry;
        while(iterator.hasNext()) {
            entry = (byte[])iterator.next();
            // The length is an unsigned short, so each entry must be at most 65535 bytes.
            ByteWriter.writeUnsignedShort(buffer, entry.length);
            buffer.put(entry);
        }

        ByteWriter.writeUnsignedByte(buffer, this.pictureParameterSets.size());
        iterator = this.pictureParameterSets.iterator();

        while(iterator.hasNext()) {
            entry = (byte[])iterator.next();
            ByteWriter.writeUnsignedShort(buffer, entry.length);
            buffer.put(entry);
        }

        // Only these profiles carry the chroma format / bit depth extension block.
        if (this.hasExtensions && (this.avcProfileIndication == 100 || this.avcProfileIndication == 110 || this.avcProfileIndication == 122 || this.avcProfileIndication == 144)) {
            // A fresh bit writer for this block writes three more bytes of bit fields, split 6+2,
            // 5+3 and 5+3.
            BitWriter extensionWriter = new BitWriter(buffer);
            extensionWriter.writeBits(this.chromaFormatPaddingBits, 6);
            extensionWriter.writeBits(this.chromaFormat, 2);
            extensionWriter.writeBits(this.bitDepthLumaMinus8PaddingBits, 5);
            extensionWriter.writeBits(this.bitDepthLumaMinus8, 3);
            extensionWriter.writeBits(this.bitDepthChromaMinus8PaddingBits, 5);
            extensionWriter.writeBits(this.bitDepthChromaMinus8, 3);
            ByteWriter.writeUnsignedByte(buffer, this.sequenceParameterSetExtensions.size());
            iterator = this.sequenceParameterSetExtensions.iterator();

            while(iterator.hasNext()) {
                entry = (byte[])iterator.next();
                ByteWriter.writeUnsignedShort(buffer, entry.length);
                buffer.put(entry);
            }
        }

    }

    @Override
    public String toString() {
        return "AvcDecoderConfigurationRecord{configurationVersion=" + this.configurationVersion + ", avcProfileIndication=" + this.avcProfileIndication + ", profileCompatibility=" + this.profileCompatibility + ", avcLevelIndication=" + this.avcLevelIndication + ", lengthSizeMinusOne=" + this.lengthSizeMinusOne + ", hasExts=" + this.hasExtensions + ", chromaFormat=" + this.chromaFormat + ", bitDepthLumaMinus8=" + this.bitDepthLumaMinus8 + ", bitDepthChromaMinus8=" + this.bitDepthChromaMinus8 + ", lengthSizeMinusOnePaddingBits=" + this.lengthSizeMinusOnePaddingBits + ", numberOfSequenceParameterSetsPaddingBits=" + this.numOfSequenceParameterSetsPaddingBits + ", chromaFormatPaddingBits=" + this.chromaFormatPaddingBits + ", bitDepthLumaMinus8PaddingBits=" + this.bitDepthLumaMinus8PaddingBits + ", bitDepthChromaMinus8PaddingBits=" + this.bitDepthChromaMinus8PaddingBits + '}';
    }

    /**
     * Parses a record from the buffer's position and leaves the position just past it; if the
     * buffer runs short, ByteBuffer.get throws BufferUnderflowException.
     */
    public AvcDecoderConfigRecord(ByteBuffer buffer) {
        this.sequenceParameterSets = new ArrayList();
        this.pictureParameterSets = new ArrayList();
        this.hasExtensions = true;
        this.chromaFormat = 1;
        this.bitDepthLumaMinus8 = 0;
        this.bitDepthChromaMinus8 = 0;
        this.sequenceParameterSetExtensions = new ArrayList();
        this.lengthSizeMinusOnePaddingBits = 63;
        this.numOfSequenceParameterSetsPaddingBits = 7;
        this.chromaFormatPaddingBits = 31;
        this.bitDepthLumaMinus8PaddingBits = 31;
        this.bitDepthChromaMinus8PaddingBits = 31;
        // Of the defaults above, only the extension padding fields survive, and only when the
        // extension block is skipped; every other field is overwritten below or in the else
        // branch.
        this.configurationVersion = ByteReader.readUnsignedByte(buffer);
        this.avcProfileIndication = ByteReader.readUnsignedByte(buffer);
        this.profileCompatibility = ByteReader.readUnsignedByte(buffer);
        this.avcLevelIndication = ByteReader.readUnsignedByte(buffer);
        BitReader bitReader = new BitReader(buffer);
        this.lengthSizeMinusOnePaddingBits = bitReader.readBits(6);
        this.lengthSizeMinusOne = bitReader.readBits(2);
        this.numOfSequenceParameterSetsPaddingBits = bitReader.readBits(3);
        int spsCount = bitReader.readBits(5);

        byte[] entry;
        for(int i = 0; i < spsCount; ++i) {
            entry = new byte[ByteReader.readUnsignedShort(buffer)];
            buffer.get(entry);
            this.sequenceParameterSets.add(entry);
        }

        long ppsCount = (long)ByteReader.readUnsignedByte(buffer);

        for(int i = 0; (long)i < ppsCount; ++i) {
            entry = new byte[ByteReader.readUnsignedShort(buffer)];
            buffer.get(entry);
            this.pictureParameterSets.add(entry);
        }

        // Too little data left for the extension block.
        if (buffer.remaining() < 4) {
            // Four bytes is the smallest extension block: three bit-packed bytes plus the count
            // byte.
            this.hasExtensions = false;
        }

        // For other profiles hasExtensions stays true, but the block is not read and any trailing
        // bytes stay in the buffer.
        if (this.hasExtensions && (this.avcProfileIndication == 100 || this.avcProfileIndication == 110 || this.avcProfileIndication == 122 || this.avcProfileIndication == 144)) {
            BitReader extensionReader = new BitReader(buffer);
            this.chromaFormatPaddingBits = extensionReader.readBits(6);
            this.chromaFormat = extensionReader.readBits(2);
            this.bitDepthLumaMinus8PaddingBits = extensionReader.readBits(5);
            this.bitDepthLumaMinus8 = extensionReader.readBits(3);
            this.bitDepthChromaMinus8PaddingBits = extensionReader.readBits(5);
            this.bitDepthChromaMinus8 = extensionReader.readBits(3);
            long extensionCount = (long)ByteReader.readUnsignedByte(buffer);

            for(int i = 0; (long)i < extensionCount; ++i) {
                byte[] extension = new byte[ByteReader.readUnsignedShort(buffer)];
                buffer.get(extension);
                this.sequenceParameterSetExtensions.add(extension);
            }
        } else {
            // -1 marks these fields as absent, which sets them apart from real values, since those
            // are 0 or more.
            this.chromaFormat = -1;
            this.bitDepthLumaMinus8 = -1;
            this.bitDepthChromaMinus8 = -1;
        }

    }

    /**
     * Counts the bytes write produces: 6 fixed bytes, 2 plus the length for each SPS, 1 for the
     * PPS count, 2 plus the length for each PPS, and, when the block applies, 4 plus 2-plus-length
     * for each extension. Example: one 10-byte SPS and one 4-byte PPS at profile 66 give 6 + 12 +
     * 1 + 6 = 25, and the same record at profile 100 with no extension entries gives 29.
     */
    public long getSize() {
        long size = 6L;

        byte[] entry;
        for(Iterator spsIterator = this.sequenceParameterSets.iterator(); spsIterator.hasNext(); size += (long)(2 + entry.length)) {
            entry = (byte[])spsIterator.next();
        }

        ++size;

        for(Iterator ppsIterator = this.pictureParameterSets.iterator(); ppsIterator.hasNext(); size += (long)(2 + entry.length)) {
            entry = (byte[])ppsIterator.next();
        }

        if (this.hasExtensions && (this.avcProfileIndication == 100 || this.avcProfileIndication == 110 || this.avcProfileIndication == 122 || this.avcProfileIndication == 144)) {
            size += 4L;

            for(Iterator extensionIterator = this.sequenceParameterSetExtensions.iterator(); extensionIterator.hasNext(); size += (long)(2 + entry.length)) {
                entry = (byte[])extensionIterator.next();
            }
        }

        return size;
    }
}
