/*
 * A read-only view of a message that exposes only its attachment.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

public interface IMMessage {
    MsgAttachment getAttachment();
}
