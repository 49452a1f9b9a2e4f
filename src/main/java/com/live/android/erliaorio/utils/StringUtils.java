package com.live.android.erliaorio.utils;

import android.util.Base64;

import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.UUID;
import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1\\d{10}$");
    private static final Pattern NUMERIC_PATTERN = Pattern.compile("^\\d+$");

    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNoEmpty(String str) {
        return !isBlank(str);
    }

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isPhoneNum(String str) {
        return str != null && PHONE_PATTERN.matcher(str.trim()).matches();
    }

    /**
     * One or more digits and nothing else.
     */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC_PATTERN.matcher(str).matches();
    }

    public static boolean isNetPicUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * A random UUID without dashes.
     */
    public static String getRanUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Decodes a Base64 (plain or URL-safe) text as UTF-8; a malformed text gives "".
     */
    public static String decodeBase64(String str) {
        try {
            byte[] bytes = Base64.decode(str.replace('-', '+').replace('_', '/'), Base64.DEFAULT);
            return new String(bytes, Charset.forName("UTF-8"));
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * Undoes URL encoding (e.g. "%2F" to "/"); text that does not decode is returned as given.
     */
    public static String urlFormat(String url) {
        if (isBlank(url)) {
            return url;
        }
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
            return url;
        }
    }
}
