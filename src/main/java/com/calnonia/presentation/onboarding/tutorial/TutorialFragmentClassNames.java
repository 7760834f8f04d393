/*
 * Holds a fully qualified class name in this package as a mutable static string.
 */
package com.calnonia.presentation.onboarding.tutorial;

public final class TutorialFragmentClassNames {
  public static String className = "com.calnonia.presentation.onboarding.tutorial.h";
}
