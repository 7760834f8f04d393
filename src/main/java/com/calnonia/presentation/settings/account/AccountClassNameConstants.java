/*
 * Holds a public, non-final static class-name string naming a class in this package.
 */
package com.calnonia.presentation.settings.account;

public final class AccountClassNameConstants {
    public static String className = "com.calnonia.presentation.settings.account.X";
}
