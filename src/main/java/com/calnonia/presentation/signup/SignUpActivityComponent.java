/*
 * Declares the single injection method that Hilt_SignUpActivity calls on its component.
 */
package com.calnonia.presentation.signup;

public interface SignUpActivityComponent {
    void inject(SignUpActivity signUpActivity);
}
