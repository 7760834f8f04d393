package com.calnonia.presentation.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.EmptyViewBinding2
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class RecoverPasswordActivity : RecoverPasswordActivityBase<EmptyViewBinding2>() {

    /**
     * The binding is inflated once, on first access. It is read only from the main thread, so no
     * locking is used.
     */
    override val binding by lazy(mode = LazyThreadSafetyMode.NONE) {
        EmptyViewBinding2.inflate(layoutInflater)
    }

    fun provideBinding(): EmptyViewBinding2 = binding

    override fun initViews(savedInstanceState: Bundle?) {
        setupViews()
        if (savedInstanceState == null) addFragment(android.R.id.content, RecoverPasswordFragment(), false)
    }

    // The form takes text input, so the content is kept clear of the status bar and the keyboard.
    private fun setupViews() {
        enableEdgeToEdgeTopInsets()
    }

    companion object {
        /**
         * No extras are needed to start this screen.
         */
        fun newIntent(context: Context): Intent = Intent(context, RecoverPasswordActivity::class.java)
    }
}
