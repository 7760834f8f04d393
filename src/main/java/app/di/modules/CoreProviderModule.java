/*
 * Returns the tracker from AnalyticsModule.provideNoOpTracker(), with checkNotNull throwing
 * NullPointerException when it is null.
 */
package app.di.modules;

import analytics3.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreProviderModule {
  public static AnalyticsTracker provideNoOpTracker(AnalyticsModule instance) {
    return Preconditions.checkNotNull(instance.provideNoOpTracker());
  }
}
