/*
 * Hosts SylaRiaBioFragment, sliding up when opened and down on finish, with insets applied to the
 * top edge only. createIntent carries only the ralrivio id.
 */
package com.calnonia.presentation.tipsters.new_detail.bio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnonia.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PlainRootBinding2

@AndroidEntryPoint
class SylaRiaBioActivity: Hilt_SylaRiaBioActivity<PlainRootBinding2>() {

    override val binding: PlainRootBinding2 by lazy(LazyThreadSafetyMode.NONE) { PlainRootBinding2.inflate(layoutInflater) }

    override fun initViews(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_up, R.anim.nothing)
        enableEdgeToEdgeTopInsets()
        // Only on first creation; a recreated activity gets its fragment back from saved state, so
        // adding again would duplicate it.
        if (savedInstanceState == null) addFragment(android.R.id.content, SylaRiaBioFragment(), false)
    }

    companion object {
        fun createIntent(context: Context, ralrivioId: String): Intent {
            return Intent(context, SylaRiaBioActivity::class.java).apply {
                // This key must match the one SylaRiaBioFragment.loadData reads, or the
                // presenter is never started.
                putExtra("arg.ralrivio.id", ralrivioId)
            }
        }
    }

    override fun finish() {
        super.finish()
        // Replaces the default close transition with a slide down, mirroring the slide up on open.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_down)
    }

}
