package app.di3;

import app.auth.AuthSession;

import xh.d_2;

public final class ProfileStoreFactory implements d_2 {
  /**
   * Returns a fresh ProfileStore on every call; no instance is cached here.
   */
  public static ProfileStore provide(AuthSession authSession) {
    return new ProfileStore(authSession);
  }
}
