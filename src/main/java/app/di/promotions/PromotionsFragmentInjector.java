/*
 * Static setters that write a navigator and a deep-link router straight into a
 * PromotionsFragment's fields. Each setter touches one field only, so they can be called in any
 * order, and neither checks its arguments for null.
 */
package app.di.promotions;

import com.calnonia.navigation.AppNavigator;
import com.calnonia.navigation.DeeplinkRouter;
import com.calnonia.presentation.promotions.PromotionsFragment;

import dagger.MembersInjector;

public final class PromotionsFragmentInjector {
   public static void injectNavigator(PromotionsFragment fragment, AppNavigator navigator) {
      fragment.navigator = navigator;
   }

   public static void injectRouter(PromotionsFragment fragment, DeeplinkRouter router) {
      fragment.router = router;
   }
}
