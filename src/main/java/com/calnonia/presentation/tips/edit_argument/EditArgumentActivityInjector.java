/*
 * Declares the single method through which an EditArgumentActivity receives its dependencies.
 */
package com.calnonia.presentation.tips.edit_argument;

public interface EditArgumentActivityInjector {
	void injectActivity(EditArgumentActivity activity);

}
