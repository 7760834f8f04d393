/*
 * Hosts the add-moderator screen as a single fragment placed over a plain root view, with custom
 * enter and exit animations. The room id travels in the intent extra "arg.room.id", which the
 * fragment reads back from this activity's intent.
 */
package com.calnonia.presentation.chat_room.moderators.add

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.calnonia.R
import app.ui.binding.RootViewBinding
import app.analytics.BaseActivity

class ChatRoomAddModeratorActivity : Hilt_ChatRoomAddModeratorActivity<RootViewBinding>() {
    override val binding by lazy(LazyThreadSafetyMode.NONE) { RootViewBinding.inflate(layoutInflater) }

    override fun initViews(savedInstanceState: Bundle?) {
        // Prevent orientation change
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // Portrait is requested on every API level except Android 8.0 (O), where the
            // orientation is left as it is.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Status bar + enter transition
        window.statusBarColor = getColor(R.color.theme_alt_base_l1_base)
        // Enter animation for this screen, run as soon as the views are set up.
        overridePendingTransition(R.anim.stay, R.anim.push_down_out)

        // The fragment is added only when savedInstanceState is null; on recreation the restored
        // fragment is kept rather than stacked again.
        enableEdgeToEdgeTopInsets()
        // The screen is its one fragment, put over the plain root view.
        if (savedInstanceState == null) addFragment(android.R.id.content, ChatRoomAddModeratorFragment(), false)
    }

    fun createRootBinding(): RootViewBinding = binding

    /**
     * super.finish() runs first, so the transition set on the next line applies to the closing of
     * this activity.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_down_out, R.anim.slide_out_down)
    }

    companion object {
        fun createIntent(context: Context, roomId: String): Intent {
            val intent = Intent(context, ChatRoomAddModeratorActivity::class.java)
            // This key must match the one ChatRoomAddModeratorFragment reads in bindObservers, or
            // the room id never reaches the ViewModel.
            intent.putExtra("arg.room.id", roomId)
            return intent
        }
    }
}
