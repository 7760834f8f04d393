package app.di3;

import app.auth.AuthSession;

import xh.d_2;

public final class NotificationStoreFactory implements d_2 {
  /**
   * Builds a new SaveTokenUseCase from the auth session on every call.
   */
  public static SaveTokenUseCase provide(AuthSession authSession) {
    return new SaveTokenUseCase(authSession);
  }
}
