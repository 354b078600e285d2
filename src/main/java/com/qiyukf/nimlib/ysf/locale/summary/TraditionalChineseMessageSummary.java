/*
 * Maps a message to a short Traditional Chinese preview chosen by its attachment type, and lazily
 * supplies the matching string set.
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
import com.qiyukf.nimlib.ysf.locale.strings.TraditionalChineseStrings;

public final class TraditionalChineseMessageSummary implements MessageSummary {
    private TraditionalChineseStrings strings;

    /**
     * The checks run in order and the first matching attachment type wins. A null message and a
     * YsfAttachment with empty content share the same label. A non-empty YsfAttachment content is
     * returned as is, and any other or absent attachment yields an empty string.
     */
    @Override
    public String getSummary(IMMessage message) {
        if (message == null) {
            return "自定義消息";
        } else if (message.getAttachment() instanceof AudioAttachment) {
            return "[語音]";
        } else if (message.getAttachment() instanceof ImageAttachment) {
            return "[圖片]";
        } else if (message.getAttachment() instanceof FileAttachment) {
            return "[文件]";
        } else if (message.getAttachment() instanceof LocationAttachment) {
            return "[位置]";
        } else {
            return message.getAttachment() instanceof YsfAttachment ? (TextUtils.isEmpty(((YsfAttachment)message.getAttachment()).getContent()) ? "自定義消息" : ((YsfAttachment)message.getAttachment()).getContent()) : "";
        }
    }

    /**
     * The TraditionalChineseStrings instance is built on the first call and the same one is
     * returned after that.
     */
    @Override
    public NimStrings getStrings() {
        if (this.strings == null) {
            this.strings = new TraditionalChineseStrings();
        }

        return this.strings;
    }
}
