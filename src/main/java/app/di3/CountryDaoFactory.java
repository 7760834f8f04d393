/*
 * Returns a new DeleteDataForSpaceUseCase bound to the given AppDatabase on every call.
 */
package app.di3;

import com.calnonia.data.base.room.AppDatabase;

import dagger.internal.Factory;

public final class CountryDaoFactory {
  public static DeleteDataForSpaceUseCase provide(AppDatabase database) {
    return new DeleteDataForSpaceUseCase(database);
  }
}
