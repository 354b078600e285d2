/*
 * Memberless MsgAttachment implementation; unlike audio and image, it is not a FileAttachment.
 */
package com.qiyukf.nimlib.sdk.msg.attachment;

public class LocationAttachment implements MsgAttachment {
}
