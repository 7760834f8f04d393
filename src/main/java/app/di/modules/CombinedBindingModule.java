/*
 * Passes four AnalyticsTracker arguments, in debug, adjust, firebase, crash order, to
 * AnalyticsModule.provideCompositeTracker and returns the tracker it yields; a null result throws
 * NullPointerException.
 */
package app.di.modules;

import analytics3.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CombinedBindingModule {
  public static AnalyticsTracker provideCompositeTracker(AnalyticsModule instance,
      AnalyticsTracker debugTracker, AnalyticsTracker adjustTracker,
      AnalyticsTracker firebaseTracker, AnalyticsTracker crashTracker) {
    return Preconditions.checkNotNull(instance.provideCompositeTracker(debugTracker, adjustTracker, firebaseTracker, crashTracker));
  }
}
