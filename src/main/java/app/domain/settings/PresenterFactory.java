/*
 * Dagger factory that builds a new GetRemoteSettingsUseCase from three providers: user
 * preferences, the remote settings data source and the feature flag system. The static create
 * method holds the construction itself, so code that already has the three dependencies can build
 * the use case without providers.
 */
package app.domain.settings;

import app.settings.SettingsRemoteDataSource;
import app.user.UserPreferences;
import feature.flag.FeatureFlagSystem;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory {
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

  private final Provider<UserPreferences> userPreferencesProvider;
  private final Provider<SettingsRemoteDataSource> settingsRemoteDataSourceProvider;
  private final Provider<FeatureFlagSystem> featureFlagSystemProvider;

  public PresenterFactory(Provider<UserPreferences> userPreferencesProvider,
      Provider<SettingsRemoteDataSource> settingsRemoteDataSourceProvider,
      Provider<FeatureFlagSystem> featureFlagSystemProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.settingsRemoteDataSourceProvider = settingsRemoteDataSourceProvider;
    this.featureFlagSystemProvider = featureFlagSystemProvider;
  }

  @Override
  public GetRemoteSettingsUseCase get() {
    // Each call reads the three providers again; whether those values are shared instances depends
    // on how the providers are scoped.
    return create(userPreferencesProvider.get(),
      settingsRemoteDataSourceProvider.get(),
      featureFlagSystemProvider.get());
  }
}
