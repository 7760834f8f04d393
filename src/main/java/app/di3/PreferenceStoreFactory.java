package app.di3;

import app.auth.LoginRemoteDataSource;

import dagger.internal.Factory;

public final class PreferenceStoreFactory implements Factory {
  /**
   * Returns a fresh PreferenceStore around the login remote data source on every call.
   */
  public static PreferenceStore provide(LoginRemoteDataSource loginRemoteDataSource) {
    return new PreferenceStore(loginRemoteDataSource);
  }
}
