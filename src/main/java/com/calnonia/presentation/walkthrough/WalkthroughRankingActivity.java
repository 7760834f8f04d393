/*
 * Hosts the walkthrough ranking screen and creates its view binding on first access.
 */
package com.calnonia.presentation.walkthrough;

import android.os.Bundle;

import app.analytics.BaseActivity;

import app.core.databinding.ActivityWalkthroughRankingBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class WalkthroughRankingActivity extends BaseActivity<ActivityWalkthroughRankingBinding> {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so getBinding must only be called from one thread,
     * the main thread for views.
     */
    private final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this));

    @Override
    public ActivityWalkthroughRankingBinding getBinding() {
        return (ActivityWalkthroughRankingBinding) binding.getValue();
    }

    @Override
    public void initViews(Bundle bundle) {
        // Nothing to do.
    }

}
