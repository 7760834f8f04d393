package app.di3;

import com.calnonia.data.base.room.AppDatabase;

import app.auth.AppConfig;
import app.auth.AuthSession;
import app.info.AppInfo;
import app.message.MessageRepository;
import app.poll.PollRepository;
import app.poll.cache.ClearableCache;

import app.tip.TipLocalDataSource;
import app.ralrivio.repo.RalrivioBioSectionTypeLocalSource;
import app.ralrivio.repo.RalrivioLocalSource;
import app.ralrivio.repo.RalrivioStatusLocalSource;
import app.user.UserPreferences;
import data.country.datasource.CountryLocalDataSource;
import data.sport.datasource.SportLocalDataSource;
import feature.flag.FeatureFlagSystem;
import spaces.SpacesRepository;

import dagger.internal.Factory;

public final class RalrivioRepositoryFactory {
  /**
   * Passes all seventeen dependencies positionally to RalrivioRepository, in the same order they
   * arrive. Each call returns a new repository. Some parameter names differ from their types:
   * ralrivioStatusCache is a RalrivioStatusLocalSource and pollLocalDataSource is a ClearableCache.
   * Go by the type when wiring.
   */
  public static DeleteDataUseCase provide(AuthSession auth, AppConfig appConfig,
      SportLocalDataSource sportLocalDataSource, MessageRepository messageRepository,
      RalrivioLocalSource ralrivioLocalSource, TipLocalDataSource tipLocalDataSource,
      SpacesRepository spaceRepository, UserPreferences userPreferences,
      PollRepository pollCountRepository, RalrivioStatusLocalSource ralrivioStatusCache,
      ClearableCache pollLocalDataSource, CountryLocalDataSource countryLocalDataSource,
      RalrivioBioSectionTypeLocalSource ralrivioBioSectionTypeLocalSource,
      app.polls.PollRepository pollRepositoryNew, AppDatabase appDatabase, AppInfo appInfo,
      FeatureFlagSystem featureFlagSystem) {
    return new DeleteDataUseCase(auth, appConfig, sportLocalDataSource, messageRepository, ralrivioLocalSource, tipLocalDataSource, spaceRepository, userPreferences, pollCountRepository, ralrivioStatusCache, pollLocalDataSource, countryLocalDataSource, ralrivioBioSectionTypeLocalSource, pollRepositoryNew, appDatabase, appInfo, featureFlagSystem);
  }
}
