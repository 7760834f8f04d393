package com.calnonia.presentation.tipsters.new_detail.bio.edit_bio;

import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;

import dagger.MembersInjector;

/**
 * Both setters write fields directly; injectPresenter stores the SnackbarView in snackbarCenter,
 * so neither field may be private.
 */
public final class RalrivioEditBioFragment_MembersInjector implements MembersInjector<RalrivioEditBioFragment> {
    public static void injectNavigator(RalrivioEditBioFragment instance, AppNavigator ref) { instance.navigator = ref; }
    public static void injectPresenter(RalrivioEditBioFragment instance, SnackbarView ref) { instance.snackbarCenter = ref; }
}
