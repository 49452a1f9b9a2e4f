/*
 * Turns raw frame bytes into Android Bitmaps and flips them. convert picks a decoder by an integer
 * type code. NV21 data takes a JPEG round trip, 4-byte pixel buffers are copied straight into an
 * ARGB_8888 bitmap, and packed 3-byte pixels are unpacked into opaque ints first. mirror reflects
 * a bitmap and recycles its input.
 */
package com.alipay.zoloz.toyger.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * 工具方法
 */
public class ImageUtils {

    public static Bitmap convert(byte[] rawBytes, int w, int h, int imageType) {
        Bitmap result;
        switch (imageType) {
            // NV21 YUV data
            case 0:
                result = yuvToJpegBitmap(rawBytes, w, h);
                break;

            // raw 4-byte pixel buffer
            case 3:
                result = rgbBufferToBitmap(rawBytes, w, h);
                break;

            // packed 3-byte pixels
            case 4:
                result = argbToBitmap(rawBytes, w, h);
                break;

            // Any type code other than 0, 3 or 4 yields null rather than an exception.
            default:
                result = null;
                break;
        }
        return result;
    }

    public static Bitmap yuvToJpegBitmap(byte[] yuv, int w, int h) {
        YuvImage image = new YuvImage(yuv, ImageFormat.NV21, w, h, null);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Encodes at quality 100 so the decoded bitmap loses as little as the JPEG step allows.
        image.compressToJpeg(new Rect(0, 0, w, h), 100, byteArrayOutputStream);
        Bitmap bitmap = null;
        try {
            byte[] rawBytes = byteArrayOutputStream.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(rawBytes, 0, rawBytes.length);
        } catch (Error e) {

        }
        return bitmap;
    }

    public static Bitmap argbToBitmap(byte[] buffer, int w, int h) {
        Bitmap result;
        int[] pixels = unpackPixels(buffer);
        // unpackPixels returns null for an empty buffer, which leads here to a null bitmap.
        if (pixels != null) {
            // The stride is w, so pixels must hold at least w*h entries.
            result = Bitmap.createBitmap(pixels, 0, w, w, h, Bitmap.Config.ARGB_8888);
        } else {
            result = null;
        }
        return result;
    }

    public static Bitmap rgbBufferToBitmap(byte[] buffer, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Bytes are copied verbatim in the bitmap's ARGB_8888 layout at 4 bytes per pixel, so the
        // buffer must hold at least w*h*4 bytes.
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(buffer));
        return bitmap;
    }

    public static int[] unpackPixels(byte[] rgb) {
        int[] pixels = null;
        int len = rgb.length;
        if (len != 0)
        {
            // XXX: rgb.length maybe not a multiple of 3.
            boolean hasMod = (len % 3) != 0;
            // A length that is not a multiple of 3 gets one extra pixel. For example, 7 bytes give
            // 2 full pixels plus 1, so 3 in all.
            pixels = new int[len / 3 + (hasMod ? 1 : 0)];
            int lenP = pixels.length;
            if (hasMod)
            {
                for (int i = 0; i < lenP - 1; i++)
                {
                    int index = i * 3;
                    // The first byte of each triple becomes red, the second green and the third
                    // blue, and alpha is forced to opaque.
                    pixels[i] = 0xFF000000 | bcdToInt(rgb[index]) << 16 | bcdToInt(rgb[index + 1]) << 8 | bcdToInt(rgb[(index + 2)]);
                }

                // XXX: pad the last pixel with black.
                pixels[(lenP - 1)] = 0xFF000000;
            }
            else
            {
                for (int i = 0; i < lenP; i++)
                {
                    int index = i * 3;
                    pixels[i] = 0xFF000000 | bcdToInt(rgb[index]) << 16 | bcdToInt(rgb[index + 1]) << 8 | bcdToInt(rgb[(index + 2)]);
                }
            }
        }
        return pixels;
    }

    public static int bcdToInt(byte bcd) {
        // Yields the byte's unsigned value from 0 to 255. For example, (byte)0xFF gives 16*15+15 =
        // 255 and (byte)0x12 gives 16*1+2 = 18.
        return 16 * ((bcd >> 4) & 0xF) + (bcd & 0xF);
    }

    public static Bitmap mirror(Bitmap original, int isFrontCamera) {
        if (original == null) {
            return null;
        }
        /**
         * 左右镜像矩阵
         */
        float[] matrix_data = {
                -1, 0, 0,
                0, 1, 0,
                0, 0, 1,
        };

        // A nonzero flag replaces the left-right flip with a top-bottom flip.
        if (isFrontCamera != 0) {
            /**
             * 上下镜像矩阵
             */
            matrix_data[0] = 1;
            matrix_data[4] = -1;
            matrix_data[8] = 1;
        }

        Matrix matrix = new Matrix();

        matrix.setValues(matrix_data);

        Bitmap reflection = Bitmap.createBitmap(original, 0, 0,
                original.getWidth(), original.getHeight(), matrix, true);

        // The input is recycled, so callers must use only the returned bitmap afterward.
        original.recycle();
        return reflection;
    }

}
