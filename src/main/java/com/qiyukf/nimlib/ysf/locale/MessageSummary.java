/*
 * Turns a message into summary text and also exposes a NimStrings instance.
 */
package com.qiyukf.nimlib.ysf.locale;

import com.qiyukf.nimlib.sdk.NimStrings;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public interface MessageSummary {
    String getSummary(IMMessage message);

    NimStrings getStrings();
}
