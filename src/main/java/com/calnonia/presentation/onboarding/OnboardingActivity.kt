/*
 * Hosts onboarding in an activity that inflates RootViewBinding5 as its layout and needs no extra
 * view setup; callers build its launch intent through the companion.
 */
package com.calnonia.presentation.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.RootViewBinding5

class OnboardingActivity : Hilt_OnboardingActivity<RootViewBinding5>() {

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, OnboardingActivity::class.java)
    }

    /**
     * Inflated once on first access, without locking.
     */
    override val binding: RootViewBinding5 by lazy(LazyThreadSafetyMode.NONE) {
        RootViewBinding5.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) = Unit
    fun getViewBinding(): RootViewBinding5 = binding
}
