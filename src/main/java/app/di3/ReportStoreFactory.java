/*
 * Returns a new SaveUserUseCase built on the given AuthSession each call.
 */
package app.di3;

import app.auth.AuthSession;

import dagger.internal.Factory;

public final class ReportStoreFactory {
  public static SaveUserUseCase provide(AuthSession authSession) {
    return new SaveUserUseCase(authSession);
  }
}
