package app.di3;

import analytics3.AnalyticsTracker;
import app.auth.AuthSession;

import xh.d_2;

public final class AccountStoreFactory implements d_2 {
  /**
   * Builds a new AccountStore from the auth session and analytics tracker.
   */
  public static AccountStore provide(AuthSession authSession, AnalyticsTracker analyticsTracker) {
    return new AccountStore(authSession, analyticsTracker);
  }
}
