/*
 * Image preview dialog built on BaseNiceDialog from the dialog_image_preview layout. setImgUrl
 * stores a URL in a field, and convertView binds nothing to the view.
 */
package com.live.android.erliaorio.widget.dialog;

import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;

public class PreviewImageDialog extends BaseNiceDialog {

    @Override
    public int intLayoutId() {
        return R.layout.dialog_image_preview;
    }

    public static PreviewImageDialog get(){
        return new PreviewImageDialog();
    }

    private String url;

    public void setImgUrl(String url) {
        this.url = url;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

    }
}
