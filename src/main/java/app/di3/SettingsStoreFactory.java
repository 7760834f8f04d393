package app.di3;

import app.auth.LoginRemoteDataSource;

import xh.d_2;

public final class SettingsStoreFactory implements d_2 {
  /**
   * Builds a new FacebookLoginUseCase around the login remote data source on every call.
   */
  public static FacebookLoginUseCase provide(LoginRemoteDataSource loginRemoteDataSource) {
    return new FacebookLoginUseCase(loginRemoteDataSource);
  }
}
