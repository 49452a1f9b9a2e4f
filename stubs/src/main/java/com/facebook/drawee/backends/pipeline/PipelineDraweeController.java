package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Stand-in for Fresco's pipeline controller (com.facebook.drawee.backends.pipeline): the
 * controller {@link PipelineDraweeControllerBuilder} builds.
 */
public class PipelineDraweeController extends AbstractDraweeController {

    PipelineDraweeController(Uri uri, boolean autoPlayAnimations,
                             ControllerListener<? super ImageInfo> controllerListener) {
        // Loads through the base class's Glide request, not Fresco's pipeline.
        super(uri, autoPlayAnimations, controllerListener);
    }
}
