/*
 * Interface the fragment component is cast to, so that TutorialStepFragment's members can be
 * injected.
 */
package com.calnonia.presentation.tutorial;

public interface TutorialStepFragmentInjector {

    void inject(TutorialStepFragment fragment);
}
