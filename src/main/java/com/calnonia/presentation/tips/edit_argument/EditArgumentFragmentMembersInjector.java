/*
 * Fills an EditArgumentFragment's audioManager and navigator fields from two Dagger providers.
 * injectMembers takes one value from each provider and passes it to the static setters, which
 * callers can also use directly with ready values.
 */
package com.calnonia.presentation.tips.edit_argument;

import app.audio3.WaveformExtractor;

import com.calnonia.navigation.AppNavigator;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditArgumentFragmentMembersInjector implements MembersInjector<EditArgumentFragment> {

	/**
	 * Writes presenterDependency into the fragment's audioManager field, so the parameter name and
	 * the field name differ.
	 */
	public static void injectPresenterDependency(EditArgumentFragment instance,
			WaveformExtractor presenterDependency) {
		instance.audioManager = presenterDependency;
	}

	public static void injectNavigator(EditArgumentFragment instance, AppNavigator navigator) {
		instance.navigator = navigator;
	}

	private final Provider<WaveformExtractor> presenterDependencyProvider;
	private final Provider<AppNavigator> navigatorProvider;

	public EditArgumentFragmentMembersInjector(Provider<WaveformExtractor> presenterDependencyProvider,
			Provider<AppNavigator> navigatorProvider) {
		this.presenterDependencyProvider = presenterDependencyProvider;
		this.navigatorProvider = navigatorProvider;
	}

	@Override
	public void injectMembers(EditArgumentFragment instance) {
		// Each injection calls get() on both providers, so the fields receive whatever the
		// providers hand out at that moment.
		injectPresenterDependency(instance, presenterDependencyProvider.get());
		injectNavigator(instance, navigatorProvider.get());
	}
}
