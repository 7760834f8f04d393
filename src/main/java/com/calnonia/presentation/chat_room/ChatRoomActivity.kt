/*
 * Hosts the chat room screen, entering with a slide in from the right and leaving with a slide out
 * to the right. Callers build the launch Intent through newIntent, which packs room id,
 * activation, join and origin under the private keys below.
 */
package com.calnonia.presentation.chat_room

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnonia.R
import app.analytics.BaseActivity
import app.ui.binding.ActivityChatRoomBinding

class ChatRoomActivity : BaseActivity<ActivityChatRoomBinding>() {

    /**
     * Inflated on first access with no synchronisation, so it must only be read on the main
     * thread.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityChatRoomBinding.inflate(layoutInflater) }

    companion object {
        private const val ARG_CHATROOM_ID = "arg.chat_room.id"
        private const val ARG_CHATROOM_ACTIVATION = "arg.chat_room.activation"
        private const val ARG_CHATROOM_JOIN = "arg.chat_room.join"
        private const val ARG_CHATROOM_FROM = "arg.chat_room.from"

        /**
         * The extra keys are private, so outside code can only set them through newIntent.
         */
        fun newIntent(context: Context,
                      roomId: String,
                      activation: Boolean,
                      join: Boolean,
                      from: String): Intent {
            Intent(context, ChatRoomActivity::class.java)
                    .putExtra(ARG_CHATROOM_ID, roomId)
                    .putExtra(ARG_CHATROOM_ACTIVATION, activation)
                    .putExtra(ARG_CHATROOM_JOIN, join)
                    .putExtra(ARG_CHATROOM_FROM, from)
                    .also { return it }
        }
    }


    override fun finish() {
        // The transition is set after super.finish, so it replaces the default exit animation.
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_out_right)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.stay)
    }
}
