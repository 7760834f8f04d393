package com.calnonia.presentation.tipsters.new_detail;

/**
 * The activity component is cast to this type in injectIfNeeded, so a component without it fails
 * with ClassCastException.
 */
public interface SylaRiaActivityInjector {
  /**
   * Injects dependencies into the given {@link SylaRiaActivity}.
   *
   * @param activity The instance into which dependencies must be injected.
   */
  void injectSylaRiaActivity(SylaRiaActivity activity);
}
