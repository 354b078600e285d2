/*
 * Maps a message to a short Simplified Chinese preview chosen by its attachment type, and lazily
 * supplies a string set.
 */
package com.qiyukf.nimlib.ysf.locale.summary;

import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.NimStrings;
import com.qiyukf.nimlib.sdk.msg.attachment.AudioAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.FileAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.ImageAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.LocationAttachment;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.ysf.attach.attachment.YsfAttachment;
import com.qiyukf.nimlib.ysf.locale.MessageSummary;

public final class SimplifiedChineseMessageSummary implements MessageSummary {

    private NimStrings strings;

    /**
     * The same escaped text serves both the null message case and a YsfAttachment whose content is
     * empty. A non-empty content is returned unchanged.
     */
    @Override
    public String getSummary(IMMessage message) {
        // 自定义消息
        if (message == null) {
            return "\u81ea\u5b9a\u4e49\u6d88\u606f";
        }

        else if (message.getAttachment() instanceof AudioAttachment) {
            // The attachment checks run in this order, and the first match returns.
            return "[\u8bed\u97f3]";
        }

        else if (message.getAttachment() instanceof ImageAttachment) {
            return "[\u56fe\u7247]";
        }

        else if (message.getAttachment() instanceof FileAttachment) {
            return "[\u6587\u4ef6]";
        }

        else if (message.getAttachment() instanceof LocationAttachment) {
            return "[\u4f4d\u7f6e]";
        }

        else if (message.getAttachment() instanceof YsfAttachment) {
            return TextUtils.isEmpty(((YsfAttachment)(message.getAttachment())).getContent()) ? "\u81ea\u5b9a\u4e49\u6d88\u606f" : ((YsfAttachment)(message.getAttachment())).getContent();
        }

        else {
            // Reached for any other attachment type, and also when getAttachment returns null,
            // since instanceof is false for null.
            return "";
        }
    }

    /**
     * Unlike the other locales, this returns a plain NimStrings. It is created on the first call
     * and reused afterwards.
     */
    @Override
    public NimStrings getStrings() {
        if (strings == null) {
            strings = new NimStrings();
        }
        return strings;
    }
}
