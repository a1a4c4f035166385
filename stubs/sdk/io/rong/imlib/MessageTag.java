// RongCloud IMLib stand-in (RongCloud IM is not served): the tag a custom message declares.
package io.rong.imlib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MessageTag {
    int NONE = 0, ISPERSISTED = 1, ISCOUNTED = 3, STATUS = 16;

    String value();

    int flag() default NONE;
}
