/*
 * Returns the tracker from AnalyticsModule.provideCrashTracker(), with checkNotNull throwing
 * NullPointerException when it is null.
 */
package app.di.modules;

import analytics3.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextBindingModule {
  public static AnalyticsTracker provideCrashTracker(AnalyticsModule instance) {
    return Preconditions.checkNotNull(instance.provideCrashTracker());
  }
}
