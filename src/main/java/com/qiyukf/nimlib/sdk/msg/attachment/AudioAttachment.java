/*
 * Memberless FileAttachment subtype, which message summaries recognise by its class alone.
 */
package com.qiyukf.nimlib.sdk.msg.attachment;

public class AudioAttachment extends FileAttachment {
}
