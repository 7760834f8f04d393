/*
 * Returns a new FacebookLoginUseCase wrapping the given LoginRemoteDataSource on every call.
 */
package app.di3;

import app.auth.LoginRemoteDataSource;

import dagger.internal.Factory;

public final class SettingsStoreFactory {
  public static FacebookLoginUseCase provide(LoginRemoteDataSource loginRemoteDataSource) {
    return new FacebookLoginUseCase(loginRemoteDataSource);
  }
}
