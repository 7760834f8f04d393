/*
 * Exposes the same non-final static class-name string as AccountClassNameConstants.
 */
package com.calnonia.presentation.settings.account;

public final class AccountClassNameLookup {
    public static String className = "com.calnonia.presentation.settings.account.X";
}
