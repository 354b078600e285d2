/*
 * Runs the same checks against each MessageSummary implementation, with one parameter row per
 * locale. Each row gives the summary object, the class its getStrings must return and seven
 * expected texts in a fixed order. summaries() builds messages with each attachment kind and
 * compares the results with that array by position; the kinds include YsfAttachment objects filled
 * through AttachmentJsonParser. The two English implementations share one expectation array, so
 * they must agree on every text.
 */
package com.qiyukf.nimlib.ysf.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.qiyukf.nimlib.sdk.NimStrings;
import com.qiyukf.nimlib.sdk.msg.attachment.AudioAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.FileAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.ImageAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.LocationAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.nimlib.session.IMMessageImpl;
import com.qiyukf.nimlib.ysf.attach.AttachmentJsonParser;
import com.qiyukf.nimlib.ysf.attach.attachment.YsfAttachment;
import com.qiyukf.nimlib.ysf.locale.strings.EnglishStrings;
import com.qiyukf.nimlib.ysf.locale.strings.TraditionalChineseStrings;
import com.qiyukf.nimlib.ysf.locale.summary.EnglishMessageSummary;
import com.qiyukf.nimlib.ysf.locale.summary.EnglishMessageSummaryAlt;
import com.qiyukf.nimlib.ysf.locale.summary.SimplifiedChineseMessageSummary;
import com.qiyukf.nimlib.ysf.locale.summary.TraditionalChineseMessageSummary;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class MessageSummaryTest {
    private final MessageSummary summary;
    private final Class<?> stringsClass;
    private final String[] expected;

    public MessageSummaryTest(String name, MessageSummary summary, Class<?> stringsClass, String[] expected) {
        this.summary = summary;
        this.stringsClass = stringsClass;
        this.expected = expected;
    }

    @Parameters(name = "{0}")
    public static Collection<Object[]> locales() {
        // no message, audio, image, file, location, custom message with content, custom message without content
        String[] english = {"custom message", "[Voice]", "[picture]", "[File]", "[Location]", "hello", "Custom Message"};
        // Each row must follow the constructor's order: label, summary, strings class, expected
        // texts. zh-CN expects the NimStrings base class itself, not a subclass.
        return Arrays.asList(new Object[][] {
                {"zh-CN", new SimplifiedChineseMessageSummary(), NimStrings.class,
                        new String[] {"自定义消息", "[语音]", "[图片]", "[文件]", "[位置]", "hello", "自定义消息"}},
                {"zh-TW", new TraditionalChineseMessageSummary(), TraditionalChineseStrings.class,
                        new String[] {"自定義消息", "[語音]", "[圖片]", "[文件]", "[位置]", "hello", "自定義消息"}},
                {"en", new EnglishMessageSummary(), EnglishStrings.class, english},
                {"en-alt", new EnglishMessageSummaryAlt(), EnglishStrings.class, english}});
    }

    /**
     * Wraps the attachment in a fresh IMMessageImpl, because getSummary takes a message, not an
     * attachment.
     */
    private String summaryOf(MsgAttachment attachment) {
        IMMessageImpl message = new IMMessageImpl();
        message.setAttachment(attachment);
        return summary.getSummary(message);
    }

    /**
     * Builds a YsfAttachment the way received JSON would fill it, so the content cases also go
     * through the parser.
     */
    private static YsfAttachment parsed(String json) throws Exception {
        YsfAttachment attachment = new YsfAttachment();
        AttachmentJsonParser.fillFromJson(attachment, new JSONObject(json));
        return attachment;
    }

    @Test
    public void summaries() throws Exception {
        // A null message yields the locale's custom-message text rather than an exception.
        assertEquals(expected[0], summary.getSummary(null));
        assertEquals(expected[1], summaryOf(new AudioAttachment()));
        assertEquals(expected[2], summaryOf(new ImageAttachment()));
        assertEquals(expected[3], summaryOf(new FileAttachment()));
        assertEquals(expected[4], summaryOf(new LocationAttachment()));
        // With a content key the summary is that content unchanged, in every locale; without the
        // key the localized custom-message text is used.
        assertEquals(expected[5], summaryOf(parsed("{\"content\":\"hello\"}")));
        assertEquals(expected[6], summaryOf(parsed("{}")));
        // An attachment type the summary does not know gives an empty string, neither null nor the
        // custom-message text.
        assertEquals("", summaryOf(new MsgAttachment() {
        }));
    }

    @Test
    public void stringsAreMadeOnce() {
        // getStrings must create its strings object once and return that same instance afterwards;
        // assertSame checks identity, not equality.
        NimStrings strings = summary.getStrings();
        assertEquals(stringsClass, strings.getClass());
        assertSame(strings, summary.getStrings());
    }
}
