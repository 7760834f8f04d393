/*
 * Dagger members injector that fills two fields of a SylaRiaInfoFragment: navigator and
 * snackbarCenter. injectMembers takes one value from each provider and hands it to the matching
 * static setter. Each setter writes the fragment field directly, so both fields must stay
 * accessible from this package.
 */
package app.sylaria;

import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;
import com.calnonia.presentation.tipsters.new_detail.info.SylaRiaInfoFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SylaRiaInfoFragmentInjector implements MembersInjector<SylaRiaInfoFragment> {
  public static void injectNavigator(SylaRiaInfoFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(SylaRiaInfoFragment instance, SnackbarView snackbarCenter) {
    instance.snackbarCenter = snackbarCenter;
  }

  private final Provider<AppNavigator> navigatorProvider;
  private final Provider<SnackbarView> snackbarCenterProvider;

  public SylaRiaInfoFragmentInjector(Provider<AppNavigator> navigatorProvider,
      Provider<SnackbarView> snackbarCenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.snackbarCenterProvider = snackbarCenterProvider;
  }

  @Override
  public void injectMembers(SylaRiaInfoFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    // navigator is set before snackbarCenter, and neither setter checks for null.
    injectPresenter(instance, snackbarCenterProvider.get());
  }
}
