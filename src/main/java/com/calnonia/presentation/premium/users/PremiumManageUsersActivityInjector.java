/*
 * Interface the Hilt component is cast to in Hilt_PremiumManageUsersActivity.injectActivity to
 * fill the activity's fields.
 */
package com.calnonia.presentation.premium.users;

public interface PremiumManageUsersActivityInjector {
  void injectActivity(PremiumManageUsersActivity PremiumManageUsersActivity);
}
