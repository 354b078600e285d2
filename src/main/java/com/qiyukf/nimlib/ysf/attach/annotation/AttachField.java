/*
 * Kept at runtime so AttachmentJsonParser can read each field's JSON key by reflection; unmarked
 * fields are left alone.
 */
package com.qiyukf.nimlib.ysf.attach.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AttachField {
    String key();
}
