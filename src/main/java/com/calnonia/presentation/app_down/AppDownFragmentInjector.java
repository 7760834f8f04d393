/*
 * Lets a generated component inject dependencies into an AppDownFragment instance.
 */
package com.calnonia.presentation.app_down;

public interface AppDownFragmentInjector {
    void inject(AppDownFragment fragment);
}
