/*
 * Returns the TipPurchaseDao that DatabaseModule.provideStatsDao creates from the AppDatabase;
 * checkNotNull throws NullPointerException if it is null.
 */
package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import app.purchase.data.TipPurchaseDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TipPurchaseDaoModule {
  public static TipPurchaseDao provideStatsDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideStatsDao(appDatabase));
  }
}
