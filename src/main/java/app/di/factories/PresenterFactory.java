/*
 * Builds a new GetAllUserCouponsUseCase on every call, wired only to the local coupon-user data
 * source.
 */
package app.di.factories;

import coupon.datasource.CouponUserLocalDataSource;

import dagger.internal.Factory;

public final class PresenterFactory {
   public static GetAllUserCouponsUseCase create(CouponUserLocalDataSource localDataSource) {
      return new GetAllUserCouponsUseCase(localDataSource);
   }
}
