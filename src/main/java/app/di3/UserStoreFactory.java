/*
 * Returns a new GetLoggedUserInMemoryUseCase built on the given AuthSession each call.
 */
package app.di3;

import app.auth.AuthSession;

import dagger.internal.Factory;

public final class UserStoreFactory {
  public static GetLoggedUserInMemoryUseCase provide(AuthSession authSession) {
    return new GetLoggedUserInMemoryUseCase(authSession);
  }
}
