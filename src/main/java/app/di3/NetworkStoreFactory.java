/*
 * Creates a fresh GenerateSessionIdUseCase on each call from the AuthSession and
 * StartSessionPublisher it receives.
 */
package app.di3;

import app.auth.AuthSession;
import app.signals.StartSessionPublisher;

import dagger.internal.Factory;

public final class NetworkStoreFactory {
  public static GenerateSessionIdUseCase provide(AuthSession auth,
      StartSessionPublisher startSessionPublisher) {
    return new GenerateSessionIdUseCase(auth, startSessionPublisher);
  }
}
