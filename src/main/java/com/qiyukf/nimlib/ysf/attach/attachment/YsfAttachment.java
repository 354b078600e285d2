/*
 * An attachment with one text field, marked by AttachField under the key content; it has a getter
 * but no setter.
 */
package com.qiyukf.nimlib.ysf.attach.attachment;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.nimlib.ysf.attach.AttachObject;
import com.qiyukf.nimlib.ysf.attach.annotation.AttachField;

public class YsfAttachment implements AttachObject, MsgAttachment {
    @AttachField(key = "content")
    private String content;

    public String getContent() {
        return content;
    }
}
