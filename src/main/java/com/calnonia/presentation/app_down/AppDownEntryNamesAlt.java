/*
 * Holds the same non-final static string as AppDownEntryNames, separately assignable.
 */
package com.calnonia.presentation.app_down;

public final class AppDownEntryNamesAlt {
    public static String className = "com.calnonia.presentation.app_down.e";
}
