/*
 * Hosts the tickets screen by adding TicketsAvailableFragment to the content view on first
 * creation, sliding up on entry and down on finish. createIntent stores the source string under
 * "arg.from", and the fragment reads it back from this activity's intent.
 */
package com.calnonia.presentation.settings.tickets

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.calnonia.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RootViewBinding

@AndroidEntryPoint
class TicketsAvailableActivity : Hilt_TicketsAvailableActivity<RootViewBinding>() {
  override val binding by lazy(LazyThreadSafetyMode.NONE) {
    RootViewBinding.inflate(layoutInflater)
  }

  fun getRootBinding(): RootViewBinding = binding

  override fun initViews(savedInstanceState: Bundle?) {
    // Portrait is locked on every API level except exactly O (26).
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    window.statusBarColor = getColor(R.color.colorBackground)
    overridePendingTransition(R.anim.slide_up_enter, R.anim.stay)
    // A recreated activity gets its fragment back from saved state, so adding another here would
    // stack a duplicate.
    if (savedInstanceState == null) addFragment(android.R.id.content, TicketsAvailableFragment(), false)
  }

  override fun finish() {
    super.finish()
    overridePendingTransition(R.anim.stay, R.anim.slide_down_exit)
  }

  companion object {
    /**
     * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK; an
     * Activity context gets no extra flags.
     */
    fun createIntent(context: Context, from: String): Intent =
      Intent(context, TicketsAvailableActivity::class.java)
        .putExtra("arg.from", from)
        .addFlags(if (context is android.app.Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK)
  }

}
