/*
 * Hosts the moderators screen of a chat room as a single fragment, with custom transitions for
 * opening and closing.
 */
package com.calnonia.presentation.chat_room.moderators

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.BlankViewBinding
import com.calnonia.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatRoomProfileModeratorsActivity : Hilt_ChatRoomProfileModeratorsActivity<BlankViewBinding>() {

    /**
     * NONE skips locking, so binding must only be touched from one thread.
     */
    override val binding: BlankViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        BlankViewBinding.inflate(layoutInflater)
    }

    companion object {

        fun createIntent(
            context: Context,
            roomId: String
        ): Intent {
            return Intent(
                context,
                ChatRoomProfileModeratorsActivity::class.java
            ).apply {
                putExtra("arg.chat_room.id", roomId)
            }
        }
    }

    /**
     * On recreation savedState is non-null and the fragment manager restores the fragment by
     * itself, which is why it is added only on a first start.
     */
    override fun initViews(savedState: Bundle?) {
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_slide_out_right)
        enableEdgeToEdgeTopInsets()
        // The screen is its one fragment, put over the plain root view.
        if (savedState == null) addFragment(android.R.id.content, ChatRoomProfileModeratorsFragment(), false)
    }

    override fun finish() {
        super.finish()
        // This is called right after super.finish so that this transition replaces the default
        // exit animation.
        overridePendingTransition(R.anim.anim_slide_out_right, R.anim.anim_slide_down)
    }
}
