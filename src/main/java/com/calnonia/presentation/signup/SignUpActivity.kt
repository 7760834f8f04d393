/*
 * Hosts the sign-up screen: it lazily inflates a simple binding, extends content under the top
 * inset and hands the UI to SignUpFragment.
 */
package com.calnonia.presentation.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.SimpleViewBinding

class SignUpActivity : Hilt_SignUpActivity<SimpleViewBinding>() {
    companion object IntentFactory {
        fun createIntent(context: Context): Intent = Intent(context, SignUpActivity::class.java)
    }

    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        SimpleViewBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        enableEdgeToEdgeTopInsets()
        // Only on first creation; after recreation the restored fragment is already attached, so
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) addFragment(android.R.id.content, SignUpFragment(), false)
    }

    fun getViewBinding() = binding

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
