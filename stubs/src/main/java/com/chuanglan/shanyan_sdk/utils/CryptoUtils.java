package com.chuanglan.shanyan_sdk.utils;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the Shanyan SDK crypto helpers (com.chuanglan.shanyan_sdk.utils). The login token
 * is AES/CBC/PKCS5Padding with a key and IV of 16 characters each, taken from
 * {@link #deriveKey}: the lowercase MD5 hex of the app id, first half key, second half IV.
 */
public class CryptoUtils {

    /**
     * The 32-character key material of a secret: the lowercase hex MD5 of its UTF-8 bytes.
     */
    public static String deriveKey(String secret) {
        return md5Hex(secret);
    }

    /**
     * The digest identifying a text (used for device ids and report signatures): the lowercase
     * hex MD5 of its UTF-8 bytes.
     */
    public static String encrypt(String text) {
        return md5Hex(text);
    }

    public static byte[] encrypt(byte[] data, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"),
                    new IvParameterSpec(iv.getBytes("UTF-8")));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }

    public static byte[] compress(String text) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(text.getBytes("UTF-8"));
            gzip.close();
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException("gzip failed", e);
        }
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException("MD5 failed", e);
        }
    }
}
