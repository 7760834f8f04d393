/*
 * Declares the one method a component uses to inject an ExploreDetailActivity.
 */
package com.calnonia.presentation.explore.detail;

public interface ExploreDetailActivityInjector {
    void injectActivity(ExploreDetailActivity activity);
}
