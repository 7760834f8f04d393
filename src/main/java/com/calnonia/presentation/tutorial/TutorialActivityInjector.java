/*
 * Interface the injection component is cast to, so that TutorialActivity's members can be
 * injected.
 */
package com.calnonia.presentation.tutorial;

public interface TutorialActivityInjector {

    void inject(TutorialActivity activity);
}
