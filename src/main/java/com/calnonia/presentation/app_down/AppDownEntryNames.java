/*
 * Exposes one public, non-final static string in dotted class-name form.
 */
package com.calnonia.presentation.app_down;

public final class AppDownEntryNames {
    public static String className = "com.calnonia.presentation.app_down.e";
}
