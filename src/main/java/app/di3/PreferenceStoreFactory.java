/*
 * Returns a new RecoverPasswordUseCase wrapping the given LoginRemoteDataSource on every call.
 */
package app.di3;

import app.auth.LoginRemoteDataSource;

import dagger.internal.Factory;

public final class PreferenceStoreFactory {
  public static RecoverPasswordUseCase provide(LoginRemoteDataSource loginRemoteDataSource) {
    return new RecoverPasswordUseCase(loginRemoteDataSource);
  }
}
