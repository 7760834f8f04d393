/*
 * Returns the AnalyticsTracker that AnalyticsModule.provideAdjustTracker builds from the Context
 * and UserPreferences, passed in that order; checkNotNull throws NullPointerException if it is
 * null.
 */
package app.di.modules;

import android.content.Context;

import analytics3.AnalyticsTracker;
import app.user.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextSettingsModule {
  public static AnalyticsTracker provideAdjustTracker(AnalyticsModule instance, Context context,
      UserPreferences userPreferences) {
    return Preconditions.checkNotNull(instance.provideAdjustTracker(context, userPreferences));
  }
}
