/*
 * Dagger members injector for DraleTorFragment: it holds one Provider per injected field and, in
 * injectMembers, pulls a value from each and stores it through the static inject methods.
 */
package com.calnonia.presentation.special;

import app.scope.AppScope;

import app.audio2.AudioPlayer;
import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;
import com.calnonia.navigation.DeeplinkRouter;
import javax.inject.Provider;

public final class DraleTorFragmentMembersInjector implements dagger.MembersInjector<DraleTorFragment> {
  /**
   * These helpers assign fields directly, so the fields must be visible from this package; no
   * setter is involved.
   */
  public static void injectAppScope(DraleTorFragment instance, AppScope appScope) {
    instance.appScope = appScope;
  }

  public static void injectCustomAudioPlayer(DraleTorFragment instance, AudioPlayer customAudioPlayer) {
    instance.customAudioPlayer = customAudioPlayer;
  }

  public static void injectNavigator24(DraleTorFragment instance, AppNavigator navigator24) {
    instance.navigator = navigator24;
  }

  public static void injectRouter(DraleTorFragment instance, DeeplinkRouter router) {
    instance.router = router;
  }

  public static void injectSnackbarCenter(DraleTorFragment instance, SnackbarView snackbarCenter) {
    instance.snackbarCenter = snackbarCenter;
  }

  /**
   * One provider per field, kept for the life of the injector.
   */
  private final Provider<AppScope> appScopeProvider;
  private final Provider<AudioPlayer> customAudioPlayerProvider;
  private final Provider<AppNavigator> navigator24Provider;
  private final Provider<DeeplinkRouter> routerProvider;
  private final Provider<SnackbarView> snackbarCenterProvider;

  /**
   * Providers are only stored here; none is called until injectMembers runs.
   */
  public DraleTorFragmentMembersInjector(Provider<AppScope> appScopeProvider,
      Provider<AudioPlayer> customAudioPlayerProvider,
      Provider<AppNavigator> navigator24Provider,
      Provider<DeeplinkRouter> routerProvider,
      Provider<SnackbarView> snackbarCenterProvider) {
    this.appScopeProvider = appScopeProvider;
    this.customAudioPlayerProvider = customAudioPlayerProvider;
    this.navigator24Provider = navigator24Provider;
    this.routerProvider = routerProvider;
    this.snackbarCenterProvider = snackbarCenterProvider;
  }

  @Override
  public void injectMembers(DraleTorFragment instance) {
    // Calls get() on every provider each time injectMembers runs, in this fixed order; whether
    // that yields a new or a shared instance depends on each provider's binding.
    injectAppScope(instance, appScopeProvider.get());
    injectCustomAudioPlayer(instance, customAudioPlayerProvider.get());
    injectNavigator24(instance, navigator24Provider.get());
    injectRouter(instance, routerProvider.get());
    injectSnackbarCenter(instance, snackbarCenterProvider.get());
  }
}
