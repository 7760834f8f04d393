/*
 * Reports the recover-password feature as on; isEnabled has no condition.
 */
package com.calnonia.presentation.login;

public final class RecoverPasswordFeatureFlag {
  public static boolean isEnabled() {
    return true;
  }
}
