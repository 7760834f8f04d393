/*
 * Keeps a second mutable static copy of the same class-name string.
 */
package com.calnonia.presentation.onboarding.tutorial;

public final class TutorialFragmentClassNamesMirror {
  public static String className = "com.calnonia.presentation.onboarding.tutorial.h";
}
