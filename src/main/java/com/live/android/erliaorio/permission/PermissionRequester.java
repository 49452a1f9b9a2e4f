/*
 * Central entry point for runtime permission requests. Named permission lists feed
 * requestPermissions, which reports at once when every permission is already held. Otherwise it
 * shows a description dialog built from a static table of PermissionItem entries and leaves the
 * actual PermissionX request to the dialog's listener. The same table supplies the descriptions
 * that buildRationaleMessage joins into the text BasePermissionCallback shows after a denial.
 */
package com.live.android.erliaorio.permission;

import android.Manifest;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentActivity;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.utils.PermissionUtils;
import com.live.android.erliaorio.widget.dialog.PermissionDescDialog;
import com.live.android.yy.R;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PermissionRequester {
    /**
     * Used by requestVoice. Arrays.asList returns a fixed-size list, so callers cannot add or
     * remove entries.
     */
    public static final List<String> voicePermissions = Arrays.asList(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS);

    public static final List<String> cameraPermissions = Arrays.asList(Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE);

    public static final List<String> locationGroup = Arrays.asList(Manifest.permission_group.LOCATION);

    public static final List<String> locationPermissions = Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION);

    public static final List<String> storagePermissions = Arrays.asList(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE);

    /**
     * Maps a permission or group name to its dialog item. Permissions without an entry, such as
     * ACCESS_COARSE_LOCATION, are left out of the dialog and get an empty description.
     */
    private static HashMap<String, PermissionItem> permissionItems = new HashMap<>();

    static {
        permissionItems.put(Manifest.permission_group.LOCATION, createItem("定位",
                R.drawable.icon_positioning_normal, "通过网络或者卫星对您的设备定位"));

        permissionItems.put(Manifest.permission.CAMERA, createItem("摄像头",
                R.drawable.ic_permission_camera, "拍摄照片和录制视频"));

        permissionItems.put(Manifest.permission.RECORD_AUDIO, createItem("麦克风",
                R.drawable.icon_voice_calls_normal_dark, "进行通话和本地录音"));

        permissionItems.put(Manifest.permission.READ_EXTERNAL_STORAGE, createItem("读取文件存储",
                R.drawable.icon_read_normal, "读取设备上的照片及文件"));
        permissionItems.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, createItem("写入文件存储",
                R.drawable.icon_write_normal, "存储照片及文件"));

        permissionItems.put(Manifest.permission.ACCESS_FINE_LOCATION, createItem("获取地址",
                R.drawable.icon_get_location_normal, "获取定位信息"));


        permissionItems.put(Manifest.permission.MODIFY_AUDIO_SETTINGS, createItem("修改音频设置",
                R.drawable.icon_modify_audio_normal, "录音修改"));

        permissionItems.put(Manifest.permission.WRITE_SECURE_SETTINGS, createItem("修改设置",
                R.drawable.icon_modify_settings_normal, "修改系统设置内容"));

    }

    /**
     * Takes the title first but passes the icon id first, to match the constructor's order.
     */
    private static PermissionItem createItem(String title,
                                             @DrawableRes int iconRes,
                                             String description) {
        PermissionItem item = new PermissionItem(iconRes, title, description);
        return item;
    }

    public static void requestStorage(FragmentActivity activity, RequestCallback callback) {
        requestPermissions(activity, storagePermissions, callback);
    }

    public static void requestCamera(FragmentActivity activity, RequestCallback callback) {
        // Asks for the camera alone, unlike requestCameraGroup, which also asks for microphone and
        // storage.
        requestPermissions(activity, Arrays.asList(Manifest.permission.CAMERA), callback);
    }

    public static void requestCameraGroup(FragmentActivity activity, RequestCallback callback) {
        requestPermissions(activity, cameraPermissions, callback);
    }

    public static void requestVoice(FragmentActivity activity, RequestCallback callback) {
        requestPermissions(activity, voicePermissions, callback);
    }

    public static void requestLocation(FragmentActivity activity, RequestCallback callback) {
        requestPermissions(activity, locationPermissions, callback);
    }

    /**
     * Compares the number of held entries with the list size, so a duplicated entry is counted
     * once per occurrence. An empty list returns true.
     */
    public static boolean hasAllPermissions(Context context, List<String> permission) {
        int count = 0;
        for (String p : permission) {
            if (PermissionUtils.hasSelfPermissions(context, p)) {
                count++;
            }
        }
        return permission.size() == count;
    }

    /**
     * 请求系统权限
     *
     * @param activity    Activity
     * @param permissions 待请求的权限集合
     * @param callback    权限回调
     */
    private static void requestPermissions(FragmentActivity activity, List<String> permissions,
                                           RequestCallback callback) {
        // A null activity turns the request into a no-op, and the callback is not invoked.
        if (activity == null) {
            return;
        }
        if (PermissionRequester.hasAllPermissions(activity, permissions)) {
            // Every permission is held in this branch, so denied is empty and the callback
            // receives the full list as granted.
            List<String> denied = getDeniedPermissions(activity, permissions);
            if (callback != null) {
                callback.onResult(true, permissions, denied);
            }
        } else {
            getDeniedPermissions(activity, permissions);
            List<PermissionItem> items = new ArrayList<>();
            // Builds dialog items in list order and skips permissions without a table entry. For
            // example, locationPermissions yields only one item, for fine location.
            for (String permission : permissions) {
                if (PermissionRequester.permissionItems.get(permission) != null) {
                    items.add(PermissionRequester.permissionItems.get(permission));
                }
            }
            // Nothing is requested from the system yet. PermissionDialogListener starts
            // PermissionX on confirm, or reports every permission as denied on cancel.
            PermissionDescDialog.get().addPermissions(items)
                    .setPermissionListener(new PermissionDialogListener(activity, permissions,callback))
                    .show(activity.getSupportFragmentManager());
        }
    }

    public static String buildRationaleMessage(List<String> permissions) {
        String msg = ErliaoApplication.getInstance().getString(com.live.android.yy.R.string.app_name);
        // Places the joined descriptions between two newlines after the app name. An empty list
        // still yields the full sentence, with nothing between the newlines.
        msg += "需要您开启\n" + PermissionRequester.buildPermissionDescriptions(permissions) + "\n权限，否则无法正常使用该功能";
        return msg;
    }

    /**
     * Keeps input order, and a duplicated input entry appears again in the result.
     */
    public static List<String> getDeniedPermissions(Context context, List<String> permissions) {
        List<String> result = new ArrayList<>();
        for (String p : permissions) {
            if (!PermissionUtils.hasSelfPermissions(context, p)) {
                result.add(p);
            }
        }
        return result;
    }

    public static String getPermissionDescription(String permission) {
        // Returns an empty string rather than null for a permission without a table entry.
        return permissionItems.get(permission) == null ? "" : permissionItems.get(permission).getDescription();
    }

    public static String buildPermissionDescriptions(List<String> permissions) {
        StringBuilder msgBuilder = new StringBuilder();
        for (String permission : permissions) {
            // Each description is padded with one space on both sides, so two entries end up
            // separated by two spaces, and a permission with no entry contributes just two spaces.
            msgBuilder.append(" ").append(getPermissionDescription(permission)).append(" ");
        }
        return msgBuilder.toString();
    }
}
