/*
 * Reads the JSON file named by the attachment system property and passes it to
 * AttachmentJsonParser.fillFromJson along with a new YsfAttachment. Then, for each of four
 * MessageSummary implementations, it prints the summary of a fresh IMMessageImpl carrying each of
 * five attachments. Last, it prints that summary's result for a null message.
 */
import com.qiyukf.nimlib.sdk.msg.attachment.AudioAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.FileAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.ImageAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.LocationAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.nimlib.session.IMMessageImpl;
import com.qiyukf.nimlib.ysf.attach.AttachmentJsonParser;
import com.qiyukf.nimlib.ysf.attach.attachment.YsfAttachment;
import com.qiyukf.nimlib.ysf.locale.MessageSummary;
import com.qiyukf.nimlib.ysf.locale.summary.EnglishMessageSummary;
import com.qiyukf.nimlib.ysf.locale.summary.EnglishMessageSummaryAlt;
import com.qiyukf.nimlib.ysf.locale.summary.SimplifiedChineseMessageSummary;
import com.qiyukf.nimlib.ysf.locale.summary.TraditionalChineseMessageSummary;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Start of the library part: mvn -B -q test -Dtest=AttachmentSummaryExample -Dattachment=FILE
 * fills a YsfAttachment from the JSON in FILE and prints its message's summary in each locale.
 */
@RunWith(RobolectricTestRunner.class)
public class AttachmentSummaryExample {
    @Test
    public void run() throws Exception {
        // With no -Dattachment given, the path is examples/attachment.json, resolved against the
        // working directory.
        String file = System.getProperty("attachment", "examples/attachment.json");
        YsfAttachment attachment = new YsfAttachment();
        // The whole file is decoded as UTF-8 before parsing, so a missing file or malformed JSON
        // throws and fails the test.
        AttachmentJsonParser.fillFromJson(attachment, new JSONObject(new String(Files.readAllBytes(Paths.get(file)), "UTF-8")));

        MessageSummary[] summaries = {new SimplifiedChineseMessageSummary(), new TraditionalChineseMessageSummary(),
                new EnglishMessageSummary(), new EnglishMessageSummaryAlt()};
        // Only the first entry is filled from the file; the other four are newly constructed,
        // unfilled instances.
        MsgAttachment[] others = {attachment, new ImageAttachment(), new AudioAttachment(), new FileAttachment(), new LocationAttachment()};
        for (MessageSummary summary : summaries) {
            System.out.println(summary.getClass().getSimpleName() + ":");
            for (MsgAttachment other : others) {
                // Each attachment gets its own new message, so every summary sees exactly one
                // attachment.
                IMMessageImpl message = new IMMessageImpl();
                message.setAttachment(other);
                System.out.println("  " + other.getClass().getSimpleName() + ": " + summary.getSummary(message));
            }
            // Any exception thrown for the null message ends the run.
            System.out.println("  no message: " + summary.getSummary(null));
        }
    }
}
