/*
 * Handles a permission request result for saving the share code layout as an image. When every
 * permission is granted, it renders layout_share_code to a bitmap, saves it to the gallery, shows
 * a toast with the outcome and dismisses the dialog reached through shareDialog.
 */
package com.live.android.erliaorio.widget.dialog;

import android.graphics.Bitmap;

import com.live.android.erliaorio.permission.PermissionRequester;
import com.live.android.erliaorio.utils.PermissionUtils;
import com.permissionx.guolindev.callback.RequestCallback;
import com.live.android.yy.R;

import java.util.List;
import java.util.Locale;

import common.toast.util.ToastUtil;

class ShareCodePermissionCallback implements RequestCallback {
    final ShareDialogClickListener shareDialog;

    ShareCodePermissionCallback(ShareDialogClickListener shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            Bitmap bitmap = shareDialog.shareDialog.viewMakeBitmap(shareDialog.shareDialog.layout_share_code);
            if (ShareCodeDialog.saveImageToGallery(shareDialog.shareDialog.getContext(), bitmap)) {
                ToastUtil.show("保存成功，记得去分享哦~");
            } else {
                ToastUtil.show("保存失败，请稍后再试");
            }
            // The dialog is dismissed whether the save succeeded or failed.
            shareDialog.shareDialog.dismiss();
        } else {
            // Any denied permission leaves the dialog open and shows an explanation naming the app
            // and the denied permissions.
            PermissionUtils.showPermissionDialog(String.format(Locale.getDefault(), "%s需要您开启以下权限:\n\n %s \n\n 否则无法保存二维码", shareDialog.shareDialog.getString(R.string.app_name), PermissionRequester.buildPermissionDescriptions(deniedList)), shareDialog.shareDialog.getActivity());
        }
    }
}
