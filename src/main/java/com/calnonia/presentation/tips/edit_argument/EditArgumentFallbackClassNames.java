/*
 * Holds the same class name string as EditArgumentClassNames, in a separate mutable static field.
 */
package com.calnonia.presentation.tips.edit_argument;

public final class EditArgumentFallbackClassNames {

	public static String className = "com.calnonia.presentation.tips.edit_argument.E";
}
