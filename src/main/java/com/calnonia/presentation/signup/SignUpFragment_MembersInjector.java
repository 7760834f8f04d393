/*
 * Fills three fields of a SignUpFragment: snackbarCenter, featureFlagSystem and navigator. Each
 * injectMembers call takes one value from each provider and assigns them in that order. The static
 * helpers set one field directly without a provider. The snackbar view goes into the field named
 * snackbarCenter, not into one named after its type.
 */
package com.calnonia.presentation.signup;

import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;

import feature.flag.FeatureFlagSystem;
import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements dagger.MembersInjector<SignUpFragment> {
    public static void injectDependency(SignUpFragment signUpFragment, SnackbarView snackbarView) {
        signUpFragment.snackbarCenter = snackbarView;
    }

    public static void injectFeature(SignUpFragment signUpFragment, FeatureFlagSystem featureFlagSystem) {
        signUpFragment.featureFlagSystem = featureFlagSystem;
    }

    public static void injectNavigator(SignUpFragment signUpFragment, AppNavigator appNavigator) {
        signUpFragment.navigator = appNavigator;
    }

    private final Provider<SnackbarView> snackbarViewProvider;
    private final Provider<FeatureFlagSystem> featureFlagSystemProvider;
    private final Provider<AppNavigator> appNavigatorProvider;

    public SignUpFragment_MembersInjector(Provider<SnackbarView> snackbarViewProvider,
            Provider<FeatureFlagSystem> featureFlagSystemProvider,
            Provider<AppNavigator> appNavigatorProvider) {
        this.snackbarViewProvider = snackbarViewProvider;
        this.featureFlagSystemProvider = featureFlagSystemProvider;
        this.appNavigatorProvider = appNavigatorProvider;
    }

    @Override
    public void injectMembers(SignUpFragment instance) {
        // Each get() may return a new or a shared instance, depending on the provider's binding.
        injectDependency(instance, snackbarViewProvider.get());
        injectFeature(instance, featureFlagSystemProvider.get());
        injectNavigator(instance, appNavigatorProvider.get());
    }
}
