/*
 * Hosts the glossary screen with a slide-up entry and a slide-down exit animation. createIntent
 * stores the chosen term's ordinal under "arg.glossary.type", which GlossaryFragment reads back.
 */
package com.calnonia.presentation.glossary

import app.settings.glossary.GlossaryTerm
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnonia.R
import app.analytics.BaseActivity
import app.ui.binding.ActivityGlossaryBinding

class GlossaryActivity : BaseActivity<ActivityGlossaryBinding>() {

    /**
     * NONE skips locking, so the binding must only be touched from the main thread.
     */
    override val binding: ActivityGlossaryBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGlossaryBinding.inflate(layoutInflater)
    }

    override fun finish() {
        // The transition is set after super.finish so the slide-down exit replaces the default
        // close animation.
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
    }

    companion object {
        fun createIntent(context: Context, type: GlossaryTerm): Intent =
            Intent(context, GlossaryActivity::class.java).apply {
                putExtra("arg.glossary.type", type.ordinal)
            }
    }
}
