/*
 * Memberless MsgAttachment implementation that the audio and image attachment types extend.
 */
package com.qiyukf.nimlib.sdk.msg.attachment;

public class FileAttachment implements MsgAttachment {
}
