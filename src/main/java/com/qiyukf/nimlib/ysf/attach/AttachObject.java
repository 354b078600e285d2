package com.qiyukf.nimlib.ysf.attach;

/**
 * An object that {@link AttachmentJsonParser} creates and fills from JSON: each one has a public
 * no-argument constructor and marks its fields with {@code @AttachField}.
 */
public interface AttachObject {
}
