/*
 * Memberless base type for the localized strings classes, such as EnglishStrings.
 */
package com.qiyukf.nimlib.sdk;

public class NimStrings {
}
