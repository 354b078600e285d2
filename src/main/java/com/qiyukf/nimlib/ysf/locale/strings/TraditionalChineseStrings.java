/*
 * Adds nothing to NimStrings and inherits all of its members unchanged.
 */
package com.qiyukf.nimlib.ysf.locale.strings;

import com.qiyukf.nimlib.sdk.NimStrings;

public class TraditionalChineseStrings extends NimStrings {
}
