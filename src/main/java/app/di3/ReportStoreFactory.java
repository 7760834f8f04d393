package app.di3;

import app.auth.AuthSession;

import xh.d_2;

public final class ReportStoreFactory implements d_2 {
  /**
   * Builds a new SaveUserUseCase from the auth session on every call.
   */
  public static SaveUserUseCase provide(AuthSession authSession) {
    return new SaveUserUseCase(authSession);
  }
}
