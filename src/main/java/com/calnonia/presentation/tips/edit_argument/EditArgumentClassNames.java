/*
 * Holds one fully qualified class name in a mutable public static field.
 */
package com.calnonia.presentation.tips.edit_argument;

public final class EditArgumentClassNames {

	public static String className = "com.calnonia.presentation.tips.edit_argument.E";
}
