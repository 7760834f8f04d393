/*
 * Returns the AnalyticsTracker that AnalyticsModule.provideFirebaseTracker creates from the
 * Context; checkNotNull throws NullPointerException if it is null.
 */
package app.di.modules;

import android.content.Context;

import analytics3.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProviderModule {
  public static AnalyticsTracker provideFirebaseTracker(AnalyticsModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideFirebaseTracker(context));
  }
}
