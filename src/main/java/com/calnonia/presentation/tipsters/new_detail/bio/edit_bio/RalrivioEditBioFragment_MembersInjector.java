/*
 * Fills two fields of RalrivioEditBioFragment from providers: navigator from an AppNavigator
 * provider and snackbarCenter from a SnackbarView provider. injectMembers sets navigator first,
 * then snackbarCenter, fetching each value from its provider at call time.
 */
package com.calnonia.presentation.tipsters.new_detail.bio.edit_bio;

import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RalrivioEditBioFragment_MembersInjector implements MembersInjector<RalrivioEditBioFragment> {
    /**
     * Static entry point that writes navigator directly, without needing an injector instance.
     */
    public static void injectNavigator(RalrivioEditBioFragment instance, AppNavigator ref) { instance.navigator = ref; }
    /**
     * Writes the given SnackbarView into the snackbarCenter field.
     */
    public static void injectPresenter(RalrivioEditBioFragment instance, SnackbarView ref) { instance.snackbarCenter = ref; }

    private final Provider<AppNavigator> navigatorProvider;
    /**
     * Supplies the SnackbarView that injectPresenter stores in snackbarCenter.
     */
    private final Provider<SnackbarView> presenterProvider;

    public RalrivioEditBioFragment_MembersInjector(Provider<AppNavigator> navigatorProvider,
            Provider<SnackbarView> presenterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(RalrivioEditBioFragment instance) {
        injectNavigator(instance, navigatorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }
}
