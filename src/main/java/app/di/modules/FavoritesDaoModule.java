/*
 * Obtains the BannerDao from DatabaseModule.provideChatDao for the given AppDatabase; a null DAO
 * throws NullPointerException.
 */
package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import fb.BannerDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesDaoModule {
  public static BannerDao provideChatDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideChatDao(appDatabase));
  }
}
