/*
 * Same starting string as SignUpClassNameHolder, but a separate field, so each can be reassigned
 * independently.
 */
package com.calnonia.presentation.signup;

public final class SignUpFragmentClassNameHolder {
    public static String fragmentClassName = "com.calnonia.presentation.signup.P";
}
