/*
 * Shows the glossary screen as a full Compose activity that slides up from the bottom on open and
 * slides back down on close. newIntent stores the chosen term as its enum ordinal in an int extra,
 * and Content reads that ordinal back to preselect the term.
 */
package com.calnonia.presentation.settings.glossary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.analytics.BaseComposeActivity
import com.calnonia.R
import app.settings.glossary.GlossaryScreen
import app.settings.glossary.GlossaryTerm

@Deprecated("")
class GlossaryComposeActivity : BaseComposeActivity() {

    companion object {
        private const val ARG_GLOSSARY_TYPE: String = "arg.glossary.type"

        @Deprecated("")
        fun newIntent(context: Context, type: GlossaryTerm): Intent {
            return Intent(context, GlossaryComposeActivity::class.java).apply {
                putExtra(ARG_GLOSSARY_TYPE, type.ordinal)
            }
        }
    }

    @Composable
    override fun Content() {
        // A missing intent, extras bundle or key all fall back to 0, which is the first declared
        // term.
        val index = intent?.extras?.getInt(ARG_GLOSSARY_TYPE, 0) ?: 0
        // The ordinal round-trips only while GlossaryTerm keeps its declaration order; an index
        // outside entries throws.
        val term = GlossaryTerm.entries[index]
        GlossaryScreen(
            preselectedTerm = term,
            onNavigateToBack = { finish() }
        )
    }

    override fun setupScreen(savedInstantState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation)
    }

    override fun finish() {
        super.finish()
        // The exit animation is set after super.finish() so it replaces the default close
        // transition.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom)
    }
}
