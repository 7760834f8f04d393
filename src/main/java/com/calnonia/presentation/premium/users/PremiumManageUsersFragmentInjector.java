/*
 * Interface the Hilt component is cast to in Hilt_PremiumManageUsersFragment.inject to fill the
 * fragment's fields.
 */
package com.calnonia.presentation.premium.users;

public interface PremiumManageUsersFragmentInjector {
  void injectFragment(PremiumManageUsersFragment PremiumManageUsersFragment);
}
