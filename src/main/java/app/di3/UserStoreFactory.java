package app.di3;

import app.auth.AuthSession;

import xh.d_2;

public final class UserStoreFactory implements d_2 {
  /**
   * Builds a new GetLoggedUserInMemoryUseCase from the auth session on every call.
   */
  public static GetLoggedUserInMemoryUseCase provide(AuthSession authSession) {
    return new GetLoggedUserInMemoryUseCase(authSession);
  }
}
