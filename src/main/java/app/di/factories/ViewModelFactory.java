package app.di.factories;

import coupon.datasource.CouponUserLocalDataSource;

import dagger.internal.Factory;

public final class ViewModelFactory {
   /**
    * Returns a new GetRalrivioOrUniversalCouponsUseCase on each call, backed only by the local
    * source.
    */
   public static GetRalrivioOrUniversalCouponsUseCase create(CouponUserLocalDataSource localDataSource) {
      return new GetRalrivioOrUniversalCouponsUseCase(localDataSource);
   }
}
