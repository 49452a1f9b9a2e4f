package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for RongCloud IMKit's provider annotation (io.rong.imkit.model.ProviderTag): the content
 * type a message provider renders; RongIM.registerMessageTemplate reads it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {

    Class<? extends MessageContent> messageContent();

    boolean showReadState() default false;
}
