/*
 * Returns the PurchaseDao that DatabaseModule.providePaymentDao creates from the AppDatabase;
 * checkNotNull throws NullPointerException if it is null.
 */
package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import app.premium.room.PurchaseDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseDaoModule {
  public static PurchaseDao providePaymentDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providePaymentDao(appDatabase));
  }
}
