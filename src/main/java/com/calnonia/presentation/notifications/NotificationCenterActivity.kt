/*
 * Hosts the notification center: the activity slides in from the bottom, places
 * NotificationCenterFragment in the content frame, and slides out downward when it finishes.
 * Callers build the intent with createIntent, which stores the caller's origin under arg.from for
 * the fragment to read.
 */
package com.calnonia.presentation.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnonia.R
import app.analytics.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentContainerBinding

@AndroidEntryPoint
class NotificationCenterActivity : Hilt_NotificationCenterActivity<FragmentContainerBinding>() {
    /**
     * Inflated on the first access of binding, without synchronisation.
     */
    private val viewBinding = lazy(LazyThreadSafetyMode.NONE) {
        FragmentContainerBinding.inflate(layoutInflater)
    }

    override val binding get() = viewBinding.value

    override fun initViews(savedInstanceState: Bundle?) {
        overridePendingTransition(
            R.anim.slide_in_from_bottom,
            R.anim.anim_translate_stepped_dummy,
        )
        setupContent()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit animation applies to this closing transition.
        overridePendingTransition(R.anim.anim_translate_stepped_dummy, R.anim.slide_out_to_bottom)
    }

    /**
     * Shows [NotificationCenterFragment] in the content frame; after a recreation the fragment
     * manager has already restored it.
     */
    private fun setupContent() {
        if (supportFragmentManager.findFragmentByTag(NotificationCenterFragment::class.java.name) == null) {
            addFragment(android.R.id.content, NotificationCenterFragment(), false)
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            from: String,
        ): Intent =
            Intent(context, NotificationCenterActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .apply {
                    putExtra("arg.from", from)
                }
    }
}
