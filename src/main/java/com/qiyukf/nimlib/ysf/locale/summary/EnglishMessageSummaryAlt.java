/*
 * Gives the same English previews and the same lazily created string set as EnglishMessageSummary.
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
import com.qiyukf.nimlib.ysf.locale.strings.EnglishStrings;

public final class EnglishMessageSummaryAlt implements MessageSummary {
    private EnglishStrings strings;

    /**
     * The first attachment type that matches decides the label. A null message gives lower-case
     * "custom message", while a YsfAttachment with empty content gives "Custom Message" and
     * otherwise its own content. An attachment of any other type, or none at all, gives an empty
     * string.
     */
    @Override
    public String getSummary(IMMessage message) {
        if (message == null) {
            return "custom message";
        } else if (message.getAttachment() instanceof AudioAttachment) {
            return "[Voice]";
        } else if (message.getAttachment() instanceof ImageAttachment) {
            return "[picture]";
        } else if (message.getAttachment() instanceof FileAttachment) {
            return "[File]";
        } else if (message.getAttachment() instanceof LocationAttachment) {
            return "[Location]";
        } else {
            return message.getAttachment() instanceof YsfAttachment ? (TextUtils.isEmpty(((YsfAttachment)message.getAttachment()).getContent()) ? "Custom Message" : ((YsfAttachment)message.getAttachment()).getContent()) : "";
        }
    }

    /**
     * Created once on first use, after which the cached EnglishStrings is returned.
     */
    @Override
    public NimStrings getStrings() {
        if (this.strings == null) {
            this.strings = new EnglishStrings();
        }

        return this.strings;
    }
}
