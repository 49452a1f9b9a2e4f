/*
 * Bridges an image load to a share call: when the load reports back, the params bundle is
 * completed and passed with the activity and QQ listener to the sender.
 */
package app.share.image;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import app.share.loader.ImageLoadListener;

class ImageShareCallback
        implements ImageLoadListener
{
    final ShareSender sender;
    final Bundle params;
    final Activity activity;
    final com.tencent.tauth.IUiListener qqListener;

    ImageShareCallback(ShareSender sender, Bundle params,
                       Activity activity, com.tencent.tauth.IUiListener qqListener)
    {
        this.sender = sender;
        this.params = params;
        this.activity = activity;
        this.qqListener = qqListener;
    }

    @Override
    public void onImagesReady(int errorCode, ArrayList<String> imageUrls)
    {
        // A nonzero code skips adding the URLs but still shares the bundle as it stands.
        if (errorCode == 0) {
            params.putStringArrayList("imageUrl", imageUrls);
        }
        sender.share(activity, params, qqListener);
    }

    @Override
    public void onImageError(int errorCode, String error)
    {
        // Empty
    }
}
