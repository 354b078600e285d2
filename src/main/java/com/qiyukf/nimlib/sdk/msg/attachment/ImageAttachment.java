/*
 * Memberless FileAttachment subtype, told apart from other attachments only by its class.
 */
package com.qiyukf.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {
}
