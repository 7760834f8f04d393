/*
 * Holds one fully qualified class name string in a mutable static field.
 */
package com.calnonia.presentation.referralcode;

public final class ClassNameConstants {
    public static String className = "com.calnonia.presentation.referralcode.B";
}
