/*
 * Hosts the chat room profile screen and animates it in from the right and back out to the right.
 * createIntent stores the room id in an intent extra that the profile fragment reads in its
 * setupToolbar.
 */
package com.calnonia.presentation.chat_room.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnonia.R
import app.analytics.BaseActivity
import app.ui.binding.ChatRoomProfileBinding

class ChatRoomProfileUserActivity : BaseActivity<ChatRoomProfileBinding>() {

    companion object {
        fun createIntent(context: Context, roomId: String): Intent =
            Intent(context, ChatRoomProfileUserActivity::class.java).apply {
                // The fragment reads this exact key from the activity intent, so both sides must
                // change together or no profile loads.
                putExtra("arg.chat_room.id", roomId)
            }
    }

    override val binding by lazy(LazyThreadSafetyMode.NONE) { ChatRoomProfileBinding.inflate(layoutInflater) }

    override fun initViews(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.stay)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so the slide-out replaces the default closing transition.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_right)
    }

    fun createBinding(): ChatRoomProfileBinding = binding
}
