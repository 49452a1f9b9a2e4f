package com.facebook.drawee.backends.pipeline;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Stand-in for Fresco's pipeline controller builder (com.facebook.drawee.backends.pipeline):
 * builds controllers that load their URI for a drawee view.
 */
public class PipelineDraweeControllerBuilder
        extends AbstractDraweeControllerBuilder<PipelineDraweeControllerBuilder, ImageInfo> {

    PipelineDraweeControllerBuilder() {
    }

    @Override
    public PipelineDraweeController build() {
        return new PipelineDraweeController(uri, autoPlayAnimations, controllerListener);
    }
}
