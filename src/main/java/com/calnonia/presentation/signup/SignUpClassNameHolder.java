/*
 * Holds a class-name string in a public, non-final static field that any code can reassign.
 */
package com.calnonia.presentation.signup;

public final class SignUpClassNameHolder {
    public static String fragmentClassName = "com.calnonia.presentation.signup.P";
}
