/*
 * Hosts the banned-members screen of a chat room. The room id travels as an intent extra, the
 * activity slides in and out with custom animations, and on first creation it adds a single
 * ChatRoomProfileBannedFragment over android.R.id.content, which then reads the room id from this
 * activity's intent.
 */
package com.calnonia.presentation.chat_room.banned

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnonia.R
import app.ui.binding.EmptyLayoutBinding
import app.analytics.BaseActivity

class ChatRoomProfileBannedActivity :
    Hilt_ChatRoomProfileBannedActivity<EmptyLayoutBinding>() {

    /**
     * Inflated lazily on first access without locking, which relies on binding being read only
     * from the main thread.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        EmptyLayoutBinding.inflate(layoutInflater)
    }

    override val binding get() = viewBinding

    override fun initViews(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.zoom_out)
        enableEdgeToEdgeTopInsets()
        // The screen is its one fragment, put over the plain root view.
        if (savedInstanceState == null) addFragment(android.R.id.content, ChatRoomProfileBannedFragment(), false)
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so the closing transition uses these animations.
        overridePendingTransition(R.anim.zoom_out, R.anim.slide_out_right)
    }


    companion object {
        fun createIntent(context: Context, roomId: String): Intent {
            return Intent(context, ChatRoomProfileBannedActivity::class.java).apply {
                // The fragment reads this same key from the activity's intent.
                putExtra("arg.chat_room.id", roomId)
            }
        }
    }
}
