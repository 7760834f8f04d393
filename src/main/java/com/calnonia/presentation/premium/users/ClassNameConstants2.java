/*
 * Holds the same class name string as ClassNameConstants, also in a non-final static field.
 */
package com.calnonia.presentation.premium.users;

public final class ClassNameConstants2 {
    public static String className = "com.calnonia.presentation.premium.users.g";
}
