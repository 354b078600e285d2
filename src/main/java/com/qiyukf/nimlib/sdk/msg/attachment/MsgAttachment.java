/*
 * An empty marker type for anything a message can hold as its attachment.
 */
package com.qiyukf.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
}
