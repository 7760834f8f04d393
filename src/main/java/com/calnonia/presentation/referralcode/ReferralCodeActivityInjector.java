/*
 * Interface the Hilt component is cast to in Hilt_ReferralCodeActivity.inject to fill an
 * activity's fields.
 */
package com.calnonia.presentation.referralcode;

public interface ReferralCodeActivityInjector {
  void injectActivity(ReferralCodeActivity ReferralCodeActivity);
}
