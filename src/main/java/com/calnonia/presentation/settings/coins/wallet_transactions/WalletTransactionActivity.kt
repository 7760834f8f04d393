/*
 * Hosts the wallet transaction screen: it inflates its view binding on first use, slides in from
 * the right when opened and slides out to the right when finished, and its companion builds the
 * intent that launches it.
 */
package com.calnonia.presentation.settings.coins.wallet_transactions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnonia.R
import app.analytics.BaseActivity
import app.ui.binding.ActivityWalletTransactionBinding
import kotlin.LazyThreadSafetyMode

class WalletTransactionActivity : BaseActivity<ActivityWalletTransactionBinding>() {

    override val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityWalletTransactionBinding.inflate(layoutInflater) }

    override fun finish() {
        super.finish()
        // Must follow super.finish() so that this exit animation replaces the default one.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_right)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.stay)
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, WalletTransactionActivity::class.java)
    }
}
