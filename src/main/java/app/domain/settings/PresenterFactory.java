package app.domain.settings;

import app.settings.SettingsRemoteDataSource;
import app.user.UserPreferences;
import feature.flag.FeatureFlagSystem;
import dagger.internal.Factory;

public final class PresenterFactory implements Factory {
  /**
   * Static factory for SyncRemoteSettingsUseCase. The three dependencies are passed straight
   * through in the same order.
   */
  public static GetRemoteSettingsUseCase create(
      UserPreferences UserPreferences,
      SettingsRemoteDataSource SettingsRemoteDataSource,
      FeatureFlagSystem FeatureFlagSystem) {
    return new GetRemoteSettingsUseCase(
      UserPreferences,
      SettingsRemoteDataSource,
      FeatureFlagSystem
    );
  }
}
