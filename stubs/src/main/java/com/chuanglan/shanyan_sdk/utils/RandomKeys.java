package com.chuanglan.shanyan_sdk.utils;

import java.security.SecureRandom;

/**
 * Stand-in for the Shanyan SDK session-key maker (com.chuanglan.shanyan_sdk.utils): 32 random
 * letters and digits, a 16-character key followed by a 16-character IV.
 */
public class RandomKeys {
    private static final String ALPHABET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generate() {
        StringBuilder sb = new StringBuilder(32);
        for (int i = 0; i < 32; i++) {
            sb.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
        }
        return sb.toString();
    }
}
