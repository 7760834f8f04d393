/*
 * Holds a single public static, non-final String set to a package-qualified name.
 */
package com.calnonia.presentation.tutorial;

public final class TutorialStepNames {

    public static String className = "com.calnonia.presentation.tutorial.n";
}
