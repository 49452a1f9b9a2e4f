package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for RongCloud's message type annotation (io.rong.imlib.MessageTag): value is the object
 * name a content type travels under; flag tells the client whether it keeps the message
 * (ISPERSISTED) and counts it as unread (ISCOUNTED, which also keeps it). NONE is only handed to the
 * receive listener.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {

    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 2;

    String value();

    int flag() default NONE;
}
