/*
 * Immutable holder for upload bytes, their signature and a UTF-8 flag, whose toString masks both
 * byte arrays.
 */
package com.alipay.zoloz.toyger.frame;

public class UploadContent {
    /**
     * Arrays are stored as passed, so later changes made by the caller show through.
     */
    public final byte[] content;

    public final byte[] contentSig;
    public final boolean isUtf8;

    public UploadContent(byte[] context, byte[] sig, boolean isUtf8) {
        this.content = context;
        this.contentSig = sig;
        this.isUtf8 = isUtf8;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("UploadContent");
        buffer.append('{');
        buffer.append("content=");
        // Prints only *** or null, so logs show whether bytes exist without exposing them.
        buffer.append(content == null ? "null" : "***");
        buffer.append(", contentSig=");
        buffer.append(contentSig != null ? "***" : "null");
        buffer.append(", isUTF8=");
        buffer.append(isUtf8);
        buffer.append('}');
        return buffer.toString();
    }
}
