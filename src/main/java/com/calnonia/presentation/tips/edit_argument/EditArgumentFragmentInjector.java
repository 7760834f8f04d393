/*
 * Declares the single method through which an EditArgumentFragment receives its dependencies.
 */
package com.calnonia.presentation.tips.edit_argument;

public interface EditArgumentFragmentInjector {
	void injectFragment(EditArgumentFragment fragment);

}
