/*
 * Builds a new ValidateTokenUseCase from the given AuthSession and AnalyticsTracker on each call,
 * holding no state.
 */
package app.di3;

import analytics3.AnalyticsTracker;
import app.auth.AuthSession;

import dagger.internal.Factory;

public final class AccountStoreFactory {
  public static ValidateTokenUseCase provide(AuthSession authSession, AnalyticsTracker analyticsTracker) {
    return new ValidateTokenUseCase(authSession, analyticsTracker);
  }
}
