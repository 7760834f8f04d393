package app.di3;

import com.calnonia.data.base.room.AppDatabase;

import xh.d_2;

public final class CountryDaoFactory implements d_2 {
  /**
   * Builds a new DeleteDataForSpaceUseCase from the database on every call.
   */
  public static DeleteDataForSpaceUseCase provide(AppDatabase database) {
    return new DeleteDataForSpaceUseCase(database);
  }
}
