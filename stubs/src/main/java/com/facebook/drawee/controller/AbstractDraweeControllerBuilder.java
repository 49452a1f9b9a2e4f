package com.facebook.drawee.controller;

import android.net.Uri;

import com.facebook.drawee.interfaces.SimpleDraweeControllerBuilder;

/**
 * Stand-in for Fresco's controller builder base (com.facebook.drawee.controller): collects the
 * URI, whether animations start by themselves, and the listener; each setter returns the builder
 * in its own type.
 */
public abstract class AbstractDraweeControllerBuilder<BUILDER extends AbstractDraweeControllerBuilder<BUILDER, INFO>, INFO>
        implements SimpleDraweeControllerBuilder {
    protected Uri uri;
    protected boolean autoPlayAnimations;
    protected ControllerListener<? super INFO> controllerListener;

    @Override
    public BUILDER setUri(Uri uri) {
        this.uri = uri;
        return getThis();
    }

    @Override
    public BUILDER setUri(String uriString) {
        return setUri(uriString == null ? null : Uri.parse(uriString));
    }

    public BUILDER setAutoPlayAnimations(boolean autoPlayAnimations) {
        this.autoPlayAnimations = autoPlayAnimations;
        return getThis();
    }

    public BUILDER setControllerListener(ControllerListener<? super INFO> controllerListener) {
        this.controllerListener = controllerListener;
        return getThis();
    }

    @Override
    public abstract AbstractDraweeController build();

    @SuppressWarnings("unchecked")
    protected final BUILDER getThis() {
        return (BUILDER) this;
    }
}
