/*
 * Holds one fully qualified class name in a public, reassignable static string.
 */
package com.calnonia.presentation.onboarding;

public final class OnboardingClassNames {
  public static String className = "com.calnonia.presentation.onboarding.h";
}
