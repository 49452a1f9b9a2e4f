package app.share.image;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Stand-in for the QQ Connect SDK share sender (app.share.image): there is no QQ app to hand the
 * share to, so the listener gets onError on the main thread, as on a device without QQ.
 */
public class ShareSender {

    public void share(Activity activity, Bundle params, final IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-1, "未安装QQ", "QQ is not installed"));
            }
        });
    }
}
