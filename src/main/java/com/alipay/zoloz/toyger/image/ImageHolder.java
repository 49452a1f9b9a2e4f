package com.alipay.zoloz.toyger.image;

/**
 * Base for holders of an {@link ImageData}.
 *
 * @param <Info> the type parameter
 */
public abstract class ImageHolder<Info> {
    /**
     * Starts null, and nothing in this class assigns it.
     */
    protected ImageData data;
}
