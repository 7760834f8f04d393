/*
 * Opens an empty-state screen that slides in on launch and slides out on finish, with the tip id
 * and source label passed as intent extras.
 */
package com.calnonia.presentation.tip_purchase.ticket

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.calnonia.R
import app.ui.binding.EmptyStateBinding

class TicketPurchaseActivity : Hilt_TicketPurchaseActivity<EmptyStateBinding>() {

    companion object {
        /**
         * Extras go under the keys arg.tip_id and arg.from, so any reader must use these exact
         * strings.
         */
        fun createIntent(context: Context, tipId: String, from: String): Intent {
            return Intent(context, TicketPurchaseActivity::class.java).apply {
                putExtra("arg.tip_id", tipId)
                putExtra("arg.from", from)
            }
        }
    }

    /**
     * Inflated lazily without locking, so it must only be touched from the UI thread.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) { EmptyStateBinding.inflate(layoutInflater) }
    fun provideBinding() = binding

    override fun initViews(bundle: Bundle?) {
        // Portrait is not forced on API 26
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        window.statusBarColor = getColor(R.color.dialogStatusBar)

        // Runs during view setup, so the slide-in applies to the launch.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.no_animation_300)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the close slide replaces the default exit transition.
        overridePendingTransition(R.anim.no_animation_300, R.anim.activity_close_translate)
    }
}
