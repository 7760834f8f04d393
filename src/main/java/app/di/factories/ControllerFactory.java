/*
 * Builds a new RefreshUserCouponsUseCase on each call from the given remote and local coupon-user
 * data sources, and caches nothing between calls.
 */
package app.di.factories;

import coupon.datasource.CouponUserLocalDataSource;
import coupon.datasource.CouponUserRemoteDataSource;

import dagger.internal.Factory;

public final class ControllerFactory {
   public static RefreshUserCouponsUseCase create(CouponUserRemoteDataSource remoteDataSource, CouponUserLocalDataSource localDataSource) {
      return new RefreshUserCouponsUseCase(remoteDataSource, localDataSource);
   }
}
