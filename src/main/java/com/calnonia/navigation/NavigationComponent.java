package com.calnonia.navigation;

/**
 * Hilt_RouterActivity.inject casts its generated component to this type.
 */
public interface NavigationComponent {
  void injectRouterActivity(RouterActivity activity);
}
