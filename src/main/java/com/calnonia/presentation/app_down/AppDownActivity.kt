/*
 * Hosts the waiting screen: other code starts it with the intent from Launcher.createIntent, and
 * initViews then applies top insets, registers a back handler and places AppDownFragment in
 * android.R.id.content.
 */
package com.calnonia.presentation.app_down

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.audio2.logVerbose
import app.ui.binding.FragmentContainerBinding

class AppDownActivity : Hilt_AppDownActivity<FragmentContainerBinding>() {
    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, AppDownActivity::class.java)
        }
    }

    /**
     * Lazy without synchronization: the binding is only read from the main thread, on first
     * access.
     */
    override val binding: FragmentContainerBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentContainerBinding.inflate(layoutInflater)
    }

    @SuppressLint("MissingSuperCall")
    override fun initViews(savedInstanceState: Bundle?) {
        enableEdgeToEdgeTopInsets()

        // The handler registered here only writes a verbose log.
        registerBackCallback { onBackNavigationClick() }

        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a second copy.
        if (savedInstanceState == null) addFragment(android.R.id.content, AppDownFragment(), false)
    }

    private fun onBackNavigationClick() {
        logVerbose("AppDownActivity", "onBackNavigationClick")
    }

    fun provideBinding(): FragmentContainerBinding {
        return binding
    }
}
