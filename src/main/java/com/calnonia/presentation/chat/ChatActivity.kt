/*
 * Hosts the chat screen's fragments: it inflates its binding once on first use, slides in from the
 * right on entry and out on finish, and passes every activity result down to its attached
 * fragments. The companion builds launch intents, keyed either by chat ID with a set of flags or
 * by ralrivio name.
 */
package com.calnonia.presentation.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.BaseActivity
import app.ui.binding.ChatBinding
import kotlin.LazyThreadSafetyMode
import com.calnonia.R

class ChatActivity: Hilt_ChatActivity<ChatBinding>() {

    /**
     * NONE skips locking, so the first read must come from a single thread; inflation then happens
     * only once.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) { ChatBinding.inflate(layoutInflater) }

    /**
     * Returns the same lazy instance, so repeated calls never inflate again.
     */
    fun createBinding()
            = binding

    override fun initViews(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.stay)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so this close uses the exit pair: this screen slides out to
        // the right while the one beneath stays put.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_right)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Fragments hosted here do not receive activity results on their own
        supportFragmentManager.fragments.forEach {
            // Every top-level fragment receives every result, so each must check requestCode
            // itself.
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        fun newIntent(
            context: Context,
            chatId: String,
            follow: Boolean = false,
            followShared: Boolean = false,
            toNotifications: Boolean = false,
            fromPush: Boolean = false,
            messageId: String? = null,
            visitTime: Long? = null
        )
                = Intent(context, ChatActivity::class.java).apply {
            putExtra("arg.chat_id", chatId)
            putExtra("arg.follow", follow)
            putExtra("arg.follow.shared", followShared)
            putExtra("arg.from_push", fromPush)
            putExtra("arg.message_id", messageId)
            putExtra("arg.visit_time", visitTime)
            putExtra("arg.to_notifications", toNotifications)
        }

        /**
         * Identifies the chat by ralrivio name rather than chat ID. Extras not put here are absent,
         * so readers fall back to their defaults.
         */
        fun newRalrivioIntent(context: Context, ralrivioName: String, follow: Boolean, messageId: String?)
                = Intent(context, ChatActivity::class.java).apply {
            putExtra("arg.ralrivio_name", ralrivioName)
            putExtra("arg.follow", follow)
            putExtra("arg.message_id", messageId)
        }
    }
}
