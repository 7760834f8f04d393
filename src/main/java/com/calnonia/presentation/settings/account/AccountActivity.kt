/*
 * Shows a root-view binding screen that slides in from the right when opened and slides out to the
 * right when finished.
 */
package com.calnonia.presentation.settings.account

import android.os.Bundle
import app.ui.binding.RootViewBinding
import com.calnonia.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountActivity : Hilt_AccountActivity<RootViewBinding>() {

    /**
     * Inflated on first access; NONE skips locking, so reads must stay on the main thread.
     */
    private val bindingLazy by lazy(LazyThreadSafetyMode.NONE) {
        RootViewBinding.inflate(layoutInflater)
    }

    override val binding: RootViewBinding get() = bindingLazy

    override fun initViews(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_right)
    }

    companion object
}
