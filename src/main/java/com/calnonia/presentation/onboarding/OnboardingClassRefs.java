/*
 * Keeps a class name string in a public static field that callers can reassign.
 */
package com.calnonia.presentation.onboarding;

public final class OnboardingClassRefs {
  public static String className = "com.calnonia.presentation.onboarding.h";
}
