/*
 * Interface the fragment component is cast to, so that TutorialFragment's members can be injected.
 */
package com.calnonia.presentation.tutorial;

public interface TutorialFragmentInjector {

    void inject(TutorialFragment fragment);
}
