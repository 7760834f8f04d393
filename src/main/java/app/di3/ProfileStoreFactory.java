/*
 * Returns a new LoadLoggedUserUseCase built on the given AuthSession each call.
 */
package app.di3;

import app.auth.AuthSession;

import dagger.internal.Factory;

public final class ProfileStoreFactory {
  public static LoadLoggedUserUseCase provide(AuthSession authSession) {
    return new LoadLoggedUserUseCase(authSession);
  }
}
