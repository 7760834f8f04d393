package com.calnonia.presentation.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.FragmentContainerBinding

class LoginActivity : LoginActivityBase<FragmentContainerBinding>() {
    /**
     * The intent carries no extras; the screen needs no input.
     */
    companion object IntentFactory {
        fun createIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)
    }

    /**
     * Thread-safe lazy init is skipped because the binding is only touched from activity
     * callbacks.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentContainerBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        enableEdgeToEdgeTopInsets()
        // On recreation the fragment manager restores the login form itself, so it is added only
        // on the first creation.
        if (savedInstanceState == null) {
            addFragment(android.R.id.content, LoginFragment(), false)
        }
    }
}
