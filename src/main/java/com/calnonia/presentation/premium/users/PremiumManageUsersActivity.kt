/*
 * Hosts the premium users screen: it inflates a plain fragment container and adds
 * PremiumManageUsersFragment when first created. The screen slides in from the right when it opens
 * and slides back out to the right when it finishes.
 */
package com.calnonia.presentation.premium.users

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.FragmentContainerBinding
import com.calnonia.R
import app.analytics.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PremiumManageUsersActivity : Hilt_PremiumManageUsersActivity<FragmentContainerBinding>() {

    override val binding: FragmentContainerBinding by lazy(LazyThreadSafetyMode.NONE) { FragmentContainerBinding.inflate(layoutInflater) }

    override fun initViews(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.anim_transition_slide_from_rigth, R.anim.anim_transition_none)
        // The fragment is added only when there is no saved state, because after recreation the
        // fragment manager restores the existing fragment and adding again would stack a second
        // copy.
        if (savedInstanceState == null) addFragment(android.R.id.content, PremiumManageUsersFragment(), false)
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish() so the exit slide applies to this closing transition.
        overridePendingTransition(R.anim.anim_transition_none, R.anim.anim_transition_slide_to_rigth)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, PremiumManageUsersActivity::class.java)
        }
    }
}
