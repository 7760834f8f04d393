package app.di3;

import app.auth.AuthSession;

import dagger.internal.Factory;

public final class ProfileStoreFactory implements Factory {
  /**
   * Returns a fresh ProfileStore on every call; no instance is cached here.
   */
  public static ProfileStore provide(AuthSession authSession) {
    return new ProfileStore(authSession);
  }
}
