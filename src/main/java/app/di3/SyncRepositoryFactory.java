/*
 * Builds a new CheckAppVersionUseCase from UserPreferences, the AppDatabase and AppInfo on each
 * call, passing them in that order.
 */
package app.di3;

import com.calnonia.data.base.room.AppDatabase;

import app.info.AppInfo;
import app.user.UserPreferences;

import dagger.internal.Factory;

public final class SyncRepositoryFactory {
  public static CheckAppVersionUseCase provide(UserPreferences userPreferences, AppDatabase db,
      AppInfo appInfo) {
    return new CheckAppVersionUseCase(userPreferences, db, appInfo);
  }
}
