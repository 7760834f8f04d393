package app.di3;

import app.auth.LoginRemoteDataSource;

import xh.d_2;

public final class PreferenceStoreFactory implements d_2 {
  /**
   * Returns a fresh PreferenceStore around the login remote data source on every call.
   */
  public static PreferenceStore provide(LoginRemoteDataSource loginRemoteDataSource) {
    return new PreferenceStore(loginRemoteDataSource);
  }
}
