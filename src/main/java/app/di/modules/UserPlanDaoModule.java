/*
 * Gets the UserPlanDao from DatabaseModule.provideTagDao using the supplied AppDatabase; a null
 * DAO throws NullPointerException through checkNotNull.
 */
package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import app.premium.room.UserPlanDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserPlanDaoModule {
  public static UserPlanDao provideTagDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideTagDao(appDatabase));
  }
}
