/*
 * Looks up the host app's own package info to report either its package name or the upper-case MD5
 * hex of its first signing signature. Both public methods return "-1" when the context is null or
 * the lookup fails. getAppSignature also returns "-1" when there are no signatures.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class PackageUtils {
    /**
     * 获取包名
     */
    public static String getPackageName( Context context ) {
        String packageName = "-1";
        if (context == null) {
            return packageName;
        } else {
            PackageInfo packageInfo = null;
            PackageManager manager = context.getPackageManager();
            try {
                // A failed lookup is swallowed and leaves packageInfo null, so the "-1" default is
                // returned below.
                packageInfo = manager.getPackageInfo(context.getPackageName(), 0x40);
            }  catch (PackageManager.NameNotFoundException e) {
            }

            if (packageInfo != null) {
                packageName = packageInfo.packageName;
                return packageName;
            } else {
                return packageName;
            }

        }
    }

    /**
     * 计算字节的MD5并转换为十六进制字符串
     *
     */
    private static String md5Hex( byte[] bytes ) {
        // The index starts at -1 so that the pre-increment in the loop visits index 0 first.
        int i = -1;
        StringBuffer buffer = new StringBuffer();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(bytes);
            byte[] digest = messageDigest.digest();
            while (++i < digest.length){
                int v = digest[i] & 255;
                // Single-digit values get a leading zero so each byte becomes exactly two hex
                // characters. For example, 0x0A becomes "0a" and not "a", and a 16-byte digest
                // yields 32 characters.
                if (Integer.toHexString(v).length() == 1) {
                    buffer.append("0");
                }
                buffer.append(Integer.toHexString(v));
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    /**
     * 获取应用签名的MD5
     */
    public static String getAppSignature( Context context ) {
        String signature = "-1";
        if (context == null) {
            return signature;
        } else {
            PackageInfo packageInfo = null;
            PackageManager manager = context.getPackageManager();
            try {
                packageInfo = manager.getPackageInfo(context.getPackageName(), 0x40);
            }  catch (PackageManager.NameNotFoundException e) {
            }

            if (packageInfo != null) {
                Signature[] signatures = packageInfo.signatures;
                if (( signatures != null ) && ( signatures.length > 0 )) {
                    // Only the first signature is hashed. Its 32-character hex digest is
                    // upper-cased before it is returned.
                    Signature signature2 = packageInfo.signatures[0];
                    signature = md5Hex(signature2.toByteArray()).toUpperCase();
                    return signature;
                } else {
                    return signature;
                }

            } else {
                return signature;
            }

        }
    }
}
