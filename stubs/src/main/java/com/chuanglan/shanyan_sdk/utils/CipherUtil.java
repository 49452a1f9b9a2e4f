package com.chuanglan.shanyan_sdk.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Stand-in for the Shanyan SDK RSA helpers (com.chuanglan.shanyan_sdk.utils): wraps a request's
 * session key with the server's public key.
 */
public class CipherUtil {

    /**
     * A Base64 X.509 RSA public key.
     */
    public static PublicKey parseKey(String base64Key) {
        try {
            byte[] encoded = Base64.decode(base64Key, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (Exception e) {
            throw new IllegalStateException("bad RSA public key", e);
        }
    }

    /**
     * RSA/ECB/PKCS1Padding, as Base64 without line breaks.
     */
    public static String encrypt(byte[] data, PublicKey key) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }
}
