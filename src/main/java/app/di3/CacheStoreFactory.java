package app.di3;

import app.auth.LoginRemoteDataSource;

import xh.d_2;

public final class CacheStoreFactory implements d_2 {
  /**
   * Returns a fresh CacheStore around the login remote data source on every call.
   */
  public static CacheStore provide(LoginRemoteDataSource loginRemoteDataSource) {
    return new CacheStore(loginRemoteDataSource);
  }
}
