/*
 * Gets the CouponUserDao from DatabaseModule.provideContactDao using the supplied AppDatabase; a
 * null DAO throws NullPointerException through checkNotNull.
 */
package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import coupon.dao.CouponUserDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponUserDaoModule {
  public static CouponUserDao provideContactDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideContactDao(appDatabase));
  }
}
