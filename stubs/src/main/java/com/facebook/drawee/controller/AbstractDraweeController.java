package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Stand-in for Fresco's controller base (com.facebook.drawee.controller). Fresco's own pipeline is
 * native code, so the stand-in loads the URI with Glide (http(s), file, content, asset:/// and
 * res:/// URIs; GIFs animate) into the attached view, and reports to the listener as Fresco does:
 * onSubmit, then onFinalImageSet with the image's size and Animatable, or onFailure; onRelease when
 * the view lets go of the controller.
 */
public abstract class AbstractDraweeController implements DraweeController {
    private static int nextId;

    private final String id;
    private final Uri uri;
    private final boolean autoPlayAnimations;
    private final ControllerListener<? super ImageInfo> controllerListener;
    private ImageView view;
    private LoadTarget target;

    protected AbstractDraweeController(Uri uri, boolean autoPlayAnimations,
                                       ControllerListener<? super ImageInfo> controllerListener) {
        synchronized (AbstractDraweeController.class) {
            this.id = "controller_" + nextId++;
        }
        this.uri = uri;
        this.autoPlayAnimations = autoPlayAnimations;
        this.controllerListener = controllerListener;
    }

    @Override
    public void onAttach(ImageView view) {
        if (this.view == view) {
            return;
        }
        this.view = view;
        if (controllerListener != null) {
            controllerListener.onSubmit(id, null);
        }
        target = new LoadTarget(view);
        try {
            Glide.with(view).load(glideModel()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                            boolean isFirstResource) {
                    if (controllerListener != null) {
                        controllerListener.onFailure(id, e != null ? e : new Exception("Cannot load " + uri));
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(target);
        } catch (IllegalArgumentException e) {
            // The view's activity is already gone.
            if (controllerListener != null) {
                controllerListener.onFailure(id, e);
            }
        }
    }

    @Override
    public void onDetach() {
        if (view == null) {
            return;
        }
        try {
            Glide.with(view).clear(target);
        } catch (IllegalArgumentException e) {
            // The view's activity is already gone, and its requests with it.
        }
        view = null;
        target = null;
        if (controllerListener != null) {
            controllerListener.onRelease(id);
        }
    }

    /**
     * What Glide loads for the URI: Fresco's asset:/// and res:/// schemes become Android's asset
     * URI and a resource id.
     */
    private Object glideModel() {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if ("asset".equals(scheme)) {
            return Uri.parse("file:///android_asset/" + uri.getPath().replaceFirst("^/", ""));
        }
        if ("res".equals(scheme)) {
            return Integer.valueOf(uri.getPath().replaceFirst("^/", ""));
        }
        return uri;
    }

    /**
     * Shows the image; an animated one plays only when auto-play was asked for (otherwise the
     * listener's Animatable starts it).
     */
    private final class LoadTarget extends DrawableImageViewTarget {
        LoadTarget(ImageView view) {
            super(view);
        }

        @Override
        public void onResourceReady(final Drawable resource, @Nullable Transition<? super Drawable> transition) {
            super.onResourceReady(resource, transition);
            Animatable animatable = resource instanceof Animatable ? (Animatable) resource : null;
            if (animatable != null && !autoPlayAnimations) {
                animatable.stop();
            }
            if (controllerListener != null) {
                ImageInfo info = new ImageInfo() {
                    @Override
                    public int getWidth() {
                        return resource.getIntrinsicWidth();
                    }

                    @Override
                    public int getHeight() {
                        return resource.getIntrinsicHeight();
                    }
                };
                controllerListener.onFinalImageSet(id, info, animatable);
            }
        }

        @Override
        public void onStart() {
            if (autoPlayAnimations) {
                super.onStart();
            }
        }
    }
}
