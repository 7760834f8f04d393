/*
 * Returns a new SaveTokenUseCase built on the given AuthSession each call.
 */
package app.di3;

import app.auth.AuthSession;

import dagger.internal.Factory;

public final class NotificationStoreFactory {
  public static SaveTokenUseCase provide(AuthSession authSession) {
    return new SaveTokenUseCase(authSession);
  }
}
