/*
 * Interface the Hilt component is cast to in Hilt_ReferralCodeFragment.inject to fill a fragment's
 * fields.
 */
package com.calnonia.presentation.referralcode;

public interface ReferralCodeFragmentInjector {
  void injectFragment(ReferralCodeFragment ReferralCodeFragment);
}
