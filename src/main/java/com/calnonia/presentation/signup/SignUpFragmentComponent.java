/*
 * Declares the single injection method that Hilt_SignUpFragment calls on its component.
 */
package com.calnonia.presentation.signup;

public interface SignUpFragmentComponent {
    void inject(SignUpFragment signUpFragment);
}
