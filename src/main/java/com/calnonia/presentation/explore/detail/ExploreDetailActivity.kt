/*
 * Hosts the ranking detail screen as a single ExploreDetailFragment over android.R.id.content,
 * sliding in from the right on open and out to the right on finish. createIntent stores the
 * ranking type under "arg.ranking.id", which the fragment reads back from this activity's intent.
 */
package com.calnonia.presentation.explore.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnonia.R
import app.ui.binding.PlainViewBinding

class ExploreDetailActivity : ExploreDetailActivityBase<PlainViewBinding>() {

    override val binding by lazy(LazyThreadSafetyMode.NONE) { PlainViewBinding.inflate(layoutInflater) }

    override fun initViews(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_stay_in_place)
        enableEdgeToEdgeTopInsets()
        // The screen is its one fragment, put over the plain root view.
        if (savedInstanceState == null) addFragment(android.R.id.content, ExploreDetailFragment(), false)
    }

    override fun finish() {
        super.finish()
        // The exit pair is set after super.finish so it replaces the default closing transition.
        overridePendingTransition(R.anim.anim_stay_in_place, R.anim.anim_slide_out_right)
    }

    fun provideBinding(): PlainViewBinding = binding

    companion object{
        fun createIntent(context: Context, rankingType: String): Intent =
            Intent(context, ExploreDetailActivity::class.java).apply {
                putExtra("arg.ranking.id", rankingType)
            }
    }
}
