/*
 * Declares the one method a component uses to inject an ExploreDetailFragment.
 */
package com.calnonia.presentation.explore.detail;

public interface ExploreDetailFragmentInjector {
    void injectFragment(ExploreDetailFragment fragment);
}
