package com.previewlibrary.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Part of the ZoomPreviewPicture stand-in (com.previewlibrary.view): one page of the preview, a
 * zoomable image loaded through the app's loader (GIFs through its GIF path), with a spinner
 * until the loader reports the image ready. A tap on the image closes the preview; a tap beside
 * it does so when the builder asked for that.
 */
public class BasePhotoFragment extends Fragment implements MySimpleTarget {
    private static final String KEY_ITEM = "item";
    private static final String KEY_SINGLE_FLING = "singleFling";

    private ProgressBar loading;

    public static BasePhotoFragment newInstance(IThumbViewInfo item, boolean isSingleFling) {
        BasePhotoFragment fragment = new BasePhotoFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_ITEM, item);
        args.putBoolean(KEY_SINGLE_FLING, isSingleFling);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // A plain PhotoView that shows the image in place, unlike ZoomPreviewPicture's own page,
        // which zooms it in from the thumbnail's bounds and can be dragged down to close; this
        // stub does neither.
        PhotoView photoView = new PhotoView(inflater.getContext());
        root.addView(photoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        loading = new ProgressBar(inflater.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = android.view.Gravity.CENTER;
        root.addView(loading, params);

        Bundle args = getArguments();
        IThumbViewInfo item = args == null ? null : (IThumbViewInfo) args.getParcelable(KEY_ITEM);
        final boolean singleFling = args != null && args.getBoolean(KEY_SINGLE_FLING);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                close();
            }
        });
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (singleFling) {
                    close();
                }
            }
        });
        String url = item == null ? null : item.getUrl();
        if (url != null) {
            if (url.toLowerCase().endsWith(".gif")) {
                ZoomMediaLoader.getInstance().getLoader().displayGifImage(this, url, photoView, this);
            } else {
                ZoomMediaLoader.getInstance().getLoader().displayImage(this, url, photoView, this);
            }
        }
        return root;
    }

    private void close() {
        if (getActivity() instanceof GPreviewActivity) {
            ((GPreviewActivity) getActivity()).transformOut();
        }
    }

    @Override
    public void onResourceReady() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        ZoomMediaLoader.getInstance().getLoader().onStop(this);
        super.onStop();
    }
}
