package app.di3;

import app.auth.LoginRemoteDataSource;

import dagger.internal.Factory;

public final class CacheStoreFactory implements Factory {
  /**
   * Returns a fresh CacheStore around the login remote data source on every call.
   */
  public static CacheStore provide(LoginRemoteDataSource loginRemoteDataSource) {
    return new CacheStore(loginRemoteDataSource);
  }
}
