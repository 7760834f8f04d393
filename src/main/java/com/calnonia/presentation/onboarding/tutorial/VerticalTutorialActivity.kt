/*
 * Hosts the vertical tutorial as an Activity. Callers get its launch intent from createIntent, and
 * the layout comes from a binding that is inflated on first use.
 */
package com.calnonia.presentation.onboarding.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.VerticalTutorialBinding

@AndroidEntryPoint
class VerticalTutorialActivity : Hilt_VerticalTutorialActivity<VerticalTutorialBinding>() {
    companion object {

        fun createIntent(context: Context) : Intent {
            return Intent(context,VerticalTutorialActivity::class.java)
        }
    }

    /**
     * Inflation waits until binding is first read and takes no lock, so binding should be read
     * from one thread only.
     */
    override val binding: VerticalTutorialBinding by lazy(LazyThreadSafetyMode.NONE) { VerticalTutorialBinding.inflate(layoutInflater) }

    override fun initViews(savedInstanceState: Bundle?) {
    }
}
