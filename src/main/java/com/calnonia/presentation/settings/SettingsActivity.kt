/*
 * Sets up a settings screen whose view comes from SettingsNotificationsContract and plays custom
 * slide and fade transitions when it opens and when it closes.
 */
package com.calnonia.presentation.settings

import android.os.Bundle
import app.ui.binding.SettingsNotificationsContract
import com.calnonia.R

class SettingsActivity : HiltSettingsActivity<SettingsNotificationsContract>() {

    /**
     * NONE skips locking, so the binding must only be read from one thread.
     */
    override val binding: SettingsNotificationsContract by lazy(LazyThreadSafetyMode.NONE) {
        SettingsNotificationsContract.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        overridePendingTransition(
            R.anim.fade_in,
            R.anim.activity_slide_left_out
            )
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.activity_slide_left_out,
            R.anim.activity_slide_right_out
            )
    }

    companion object
}
