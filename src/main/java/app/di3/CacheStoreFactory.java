/*
 * Returns a new LoginUseCase wrapping the given LoginRemoteDataSource on every call.
 */
package app.di3;

import app.auth.LoginRemoteDataSource;

import dagger.internal.Factory;

public final class CacheStoreFactory {
  public static LoginUseCase provide(LoginRemoteDataSource loginRemoteDataSource) {
    return new LoginUseCase(loginRemoteDataSource);
  }
}
