/*
 * Lets a generated component inject dependencies into an AppDownActivity instance.
 */
package com.calnonia.presentation.app_down;

public interface AppDownActivityInjector {
    void inject(AppDownActivity activity);
}
