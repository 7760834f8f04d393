/*
 * Returns the tracker from AnalyticsModule.provideDebugTracker(), with checkNotNull throwing
 * NullPointerException when it is null.
 */
package app.di.modules;

import analytics3.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreBindingModule {
  public static AnalyticsTracker provideDebugTracker(AnalyticsModule instance) {
    return Preconditions.checkNotNull(instance.provideDebugTracker());
  }
}
