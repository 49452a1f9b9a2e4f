/*
 * Checks runtime permissions and asks the system only for those not yet granted, with one request
 * code per group: 1001 for all, 1002 for storage, 1003 for audio. The activity's
 * onRequestPermissionsResult tells the answers apart by these codes. Two dialogs explain a refusal
 * and offer the app's settings page.
 */
package com.live.android.erliaorio.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.live.android.erliaorio.widget.dialog.CommDialog;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    private static final int REQUEST_ALL = 1001;
    private static final int REQUEST_STORAGE = 1002;
    private static final int REQUEST_AUDIO = 1003;

    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Covers camera, microphone, storage and both location levels; whichever are already granted
     * are left out of the request.
     */
    private static final String[] ALL_NEED_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    public static boolean hasSelfPermissions(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasStoragePermission(Activity activity) {
        // Read and write must both be granted; either one missing gives false.
        return hasSelfPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && hasSelfPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean hasVoicePermission(Activity activity) {
        return hasSelfPermissions(activity, Manifest.permission.RECORD_AUDIO);
    }

    public static void checkStoragePermission(Activity activity) {
        requestMissing(activity, STORAGE_PERMISSIONS, REQUEST_STORAGE);
    }

    public static void checkAudioPermission(Activity activity) {
        requestMissing(activity, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_AUDIO);
    }

    /**
     * Asks the system at once for every permission of the app's features not yet granted.
     */
    public static void checkAllNeedPermission(Activity activity) {
        requestMissing(activity, ALL_NEED_PERMISSIONS, REQUEST_ALL);
    }

    /**
     * Because only missing permissions go into the request, the system dialog lists just those;
     * when all are granted, nothing is requested and no result arrives for that code.
     */
    private static void requestMissing(Activity activity, String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasSelfPermissions(activity, permission)) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // requestPermissions returns at once; the user's answer comes later through the
            // activity's callback.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    /**
     * Tells why the permissions are needed and offers the app's system settings page.
     */
    public static void showPermissionDialog(String message, Context context) {
        CommDialog dialog = new CommDialog(context);
        // The buttons read 取消 (Cancel) and 去设置 (Go to settings) under the title 权限申请 (Permission
        // request); SettingPageDialogListener handles the clicks with the dialog and context it is
        // given.
        dialog.showDialogComm(new SettingPageDialogListener(dialog, context), message, null, "取消", "去设置",
                "权限申请", false);
    }

    /**
     * Same as showPermissionDialog, for a screen that needs the permission to work at all.
     */
    public static void showPermissionDialog2(String message, Activity activity) {
        CommDialog dialog = new CommDialog(activity);
        // Differs from showPermissionDialog only in its listener, which is given the activity
        // itself.
        dialog.showDialogComm(new ActivitySettingClickListener(dialog, activity), message, null, "取消", "去设置",
                "权限申请", false);
    }
}
