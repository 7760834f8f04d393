/*
 * Hosts SylaRiaFragment in an activity with an empty layout, sliding in from the right when opened
 * and back out to the right on finish. createIntent packs the ralrivio id, stats time filter,
 * year, month, origin and ranking details as extras for the hosted screen to read.
 */
package com.calnonia.presentation.tipsters.new_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnonia.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.EmptyViewBinding
import app.stats.StatsTimeRange

@AndroidEntryPoint
class SylaRiaActivity : Hilt_SylaRiaActivity<EmptyViewBinding>() {

    override val binding: EmptyViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        EmptyViewBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
        enableEdgeToEdgeInsets()
        // Add the fragment only on first creation; after recreation the fragment manager restores
        // it, and adding again would stack a second copy.
        if (savedInstanceState == null) addFragment(android.R.id.content, SylaRiaFragment(), false)
    }

    companion object {
        fun createIntent(
            context: Context,
            ralrivio: String,
            filterStatsTimeType: StatsTimeRange = StatsTimeRange.UNDEFINED,
            year: Int = 0,
            month: Int = 0,
            from: String = "",
            rankingType: String? = null,
            rankingPosition: Int? = null,
        ): Intent {
            return Intent(context, SylaRiaActivity::class.java).apply {
                putExtra("arg.ralrivio.id", ralrivio)
                // The filter travels as its enum ordinal, so the reading side must map it back
                // with the same StatsTimeRange order.
                putExtra("arg.filter_stat.filter", filterStatsTimeType.ordinal)
                putExtra("arg.filter_stat.year", year)
                putExtra("arg.filter_stat.month", month)
                putExtra("arg.from", from)
                putExtra("arg.ranking_type", rankingType)
                putExtra("arg.ranking_position", rankingPosition)
            }
        }
    }

    override fun finish() {
        super.finish()
        // The exit animation is set after super.finish so it replaces the default close
        // transition.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }
}
