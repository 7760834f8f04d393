/*
 * Gets the PricingTierDao from DatabaseModule.provideVoteDao using the supplied AppDatabase; a
 * null DAO throws NullPointerException through checkNotNull.
 */
package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import app.pricing.dao.PricingTierDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PricingTierDaoModule {
  public static PricingTierDao provideVoteDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideVoteDao(appDatabase));
  }
}
