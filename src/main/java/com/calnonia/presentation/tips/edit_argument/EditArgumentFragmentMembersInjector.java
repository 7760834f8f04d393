package com.calnonia.presentation.tips.edit_argument;

import app.audio3.WaveformExtractor;

import com.calnonia.navigation.AppNavigator;
import dagger.MembersInjector;

public final class EditArgumentFragmentMembersInjector implements MembersInjector<EditArgumentFragment> {

	/**
	 * Assigns the WaveformExtractor to the fragment's audioManager field.
	 */
	public static void injectPresenterDependency(EditArgumentFragment instance,
			WaveformExtractor presenterDependency) {
		instance.audioManager = presenterDependency;
	}

	public static void injectNavigator(EditArgumentFragment instance, AppNavigator navigator) {
		// Direct field write, so navigator must stay visible within this package.
		instance.navigator = navigator;
	}
}
