/*
 * Invite-sharing dialog built on BaseNiceDialog. convertView looks up its views, wires the code
 * text, close and save listeners, and fills them from the session's invite info when present.
 * setData writes the invite code and draws a 200 by 200 QR image of the invite link with the
 * launcher icon in it. viewMakeBitmap turns a laid-out view into a bitmap, and saveImageToGallery
 * writes a bitmap as a JPEG to external storage.
 */
package com.live.android.erliaorio.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.android.erliaorio.bean.InviteInfo;
import com.live.android.erliaorio.support.UserSessionState;
import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareCodeDialog extends BaseNiceDialog {

    RelativeLayout layout_share_code;
    InviteInfo info;
    private TextView tv_invite_code;
    private ImageView iv_code, iv_close, iv_save;

    public static ShareCodeDialog get() {
        return new ShareCodeDialog();
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_share_code;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        tv_invite_code = holder.getView(R.id.tv_invite_code);
        tv_invite_code.setOnClickListener(new InviteCodeClickListener(this));
        layout_share_code = (RelativeLayout) holder.getView(R.id.layout_share_code);
        iv_code = holder.getView(R.id.iv_code);

        iv_close = holder.getView(R.id.iv_close);
        iv_close.setOnClickListener(new ShareCodeCancelListener(this));

        iv_save = holder.getView(R.id.iv_save);
        iv_save.setOnClickListener(new ShareDialogClickListener(this));

        // Both the user detail and its invite info must be non-null; otherwise the code and QR
        // views stay empty until a caller runs setData.
        if (UserSessionState.getInstance().getUserDetail() != null && UserSessionState.getInstance().getUserDetail().getInviteInfoVO() != null) {
            setData(UserSessionState.getInstance().getUserDetail().getInviteInfoVO());
        }
    }

    /**
     * Needs convertView to have run first, since it writes to the views found there.
     */
    public void setData(InviteInfo info) {
        this.info = info;
        tv_invite_code.setText(this.info.getInviteCode() + "");
        Bitmap bitmap = CodeUtils.createImage(this.info.getInviteUrl(), 200, 200,
                BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher));
        iv_code.setImageBitmap(bitmap);
    }

    public Bitmap viewMakeBitmap(View bmpView) {
        try {
            // The view must already be measured; a zero width or height makes createBitmap throw,
            // and the method then returns null.
            final Bitmap bitmap = Bitmap.createBitmap(bmpView.getWidth(), bmpView.getHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.TRANSPARENT);
            bmpView.draw(canvas);
            return bitmap;
        } catch (Exception ignored) {
        }
        return null;
    }

    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        boolean isSuccess = false;
        // Files go into one folder at the external storage root; mkdir creates only that last
        // folder.
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "erliao_share_code";
        File sdCardDir = new File(storePath);
        if (!sdCardDir.exists()) {
            sdCardDir.mkdir();
        }
        // The name is the current time in milliseconds, so each save gets a new file unless two
        // saves land in the same millisecond.
        String imageFileName = "" + System.currentTimeMillis() + ".jpg";
        File file = new File(sdCardDir, imageFileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // Uses JPEG quality 60. The compress result decides the return value, while an
            // IOException on open, flush or close returns false.
            isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            Uri uri = Uri.fromFile(file);
            // Asks the media scanner to index the new file so gallery apps list it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    uri));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (isSuccess) {
            return true;
        } else {

            return false;
        }

    }

}
