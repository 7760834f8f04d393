/*
 * Hosts the tip-unlock screen as a portrait activity that slides up on entry and down on exit. It
 * inflates its binding lazily, and when views are initialized it sets the orientation, a
 * transparent status bar and the entry animation. Callers build its intent with createIntent,
 * which carries the tip id that the unlock fragment reads.
 */
package com.calnonia.presentation.tips.unblock

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.calnonia.R
import app.analytics.BaseActivity
import app.ui.binding.ActivityUnblockTipBinding

class UnblockTipActivity : BaseActivity<ActivityUnblockTipBinding>() {

    override val binding: ActivityUnblockTipBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ActivityUnblockTipBinding.inflate(layoutInflater)
    }

    fun createBinding(): ActivityUnblockTipBinding = binding

    fun configureWindow(safeState: Bundle?) {
        //lock orientation
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        window.statusBarColor = getColor(R.color.transparent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
    }

    /** The window is set up as the activity is created, before the unlock screen shows. */
    override fun initViews(savedInstanceState: Bundle?) = configureWindow(savedInstanceState)

    override fun finish() {
        super.finish()
        // The exit animation is set after super.finish() so that it replaces the default closing
        // transition.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down)
    }

    companion object {
        fun createIntent(context: Context, tipId: String): Intent {
            val intent = Intent(context, UnblockTipActivity::class.java)
            intent.putExtra("arg.tip.id", tipId)
            return intent
        }
    }

}
