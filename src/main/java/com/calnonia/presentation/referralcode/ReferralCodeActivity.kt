/*
 * Hosts the referral code screen: it plays the sheet enter and exit animations and places a
 * ReferralCodeFragment in the window's content view.
 */
package com.calnonia.presentation.referralcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnonia.R
import app.ui.binding.EmptyContainerBinding

class ReferralCodeActivity : Hilt_ReferralCodeActivity<EmptyContainerBinding>() {

    override val binding: EmptyContainerBinding by lazy(LazyThreadSafetyMode.NONE) { EmptyContainerBinding.inflate(layoutInflater) }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ReferralCodeActivity::class.java)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.anim_sheet_in, R.anim.anim_sheet_out)
        // Adding only without saved state stops a recreated activity from stacking a second
        // fragment over the restored one.
        if (savedInstanceState == null) addFragment(android.R.id.content, ReferralCodeFragment(), false)
    }
}
