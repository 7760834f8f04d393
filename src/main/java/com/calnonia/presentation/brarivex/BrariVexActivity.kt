/*
 * Hosts the space screen in a plain root layout and builds the intents that open it. initViews
 * sets the opening transition and edge-to-edge insets, and finish plays the reverse transition.
 * Two companion builders target this activity: one keys the screen by space id with follow,
 * deeplink, push and chat extras, the other by ralrivio name with its former ids. Any code reading
 * these extras must use exactly the key strings written here.
 */
package com.calnonia.presentation.brarivex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnonia.R
import app.ui.binding.PlainRootBinding

class BrariVexActivity : Hilt_BrariVexActivity<PlainRootBinding>() {

    /**
     * Lazy without locking is only sound when a single thread touches the binding; it is inflated
     * once on first access and reused after that.
     */
    override val binding: PlainRootBinding by lazy(LazyThreadSafetyMode.NONE) {
        PlainRootBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The first animation plays on this screen as it enters and the second on the screen it
        // covers.
        overridePendingTransition(R.anim.anim_side_in_right, R.anim.anim_side_hold_exit)
        enableEdgeToEdgeInsets()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so it replaces the closing transition: hold_exit plays on
        // the screen being revealed and out_right on this one, reversing the pair used in
        // initViews.
        overridePendingTransition(R.anim.anim_side_hold_exit, R.anim.anim_side_out_right)
    }

    companion object {
        fun createSpaceIntent(
            context: Context,
            spaceId: String,
            sectionId: String? = null,
            toChat: Boolean = false,
            follow: Boolean = false,
            followShared: Boolean = false,
            followSource: String = "",
            followDetail: String = "",
            deeplinkUrl: String = "",
            toNotifications: Boolean = false,
            fromPush: Boolean = false,
            messageId: String? = null
        ): Intent {
            // All eleven extras are written on every call, defaults included; sectionId and
            // messageId go in as null String extras when absent.
            return Intent(context, BrariVexActivity::class.java).apply {
                putExtra("arg.space.id", spaceId)
                putExtra("arg.section.id", sectionId)
                putExtra("arg.follow", follow)
                putExtra("arg.follow.source", followSource)
                putExtra("arg.follow.detail", followDetail)
                putExtra("arg.deeplink.url", deeplinkUrl)
                putExtra("arg.follow.shared", followShared)
                putExtra("arg.from_push", fromPush)
                putExtra("arg.message_id", messageId)
                putExtra("arg.to_notifications", toNotifications)
                putExtra("arg.to.chat", toChat)
            }
        }

        /**
         * Builds the intent for opening by ralrivio name instead of space id. It reuses the
         * "arg.follow", "arg.message_id" and "arg.to.chat" keys from createSpaceIntent, so both
         * builders must keep those key strings in step.
         */
        fun createRalrivioIntent(
            context: Context,
            ralrivioName: String,
            formerRalrivioId: String?,
            formerRalrivioName: String?,
            formerSectionId: String?,
            toChat: Boolean = false,
            follow: Boolean = false,
            messageId: String? = null
        ): Intent {
            // No arg.space.id is written on this path; the name and the three possibly null former
            // values are what this intent carries instead.
            return Intent(context, BrariVexActivity::class.java).apply {
                putExtra("arg.ralrivio_name", ralrivioName)
                putExtra("arg.former.section_id", formerSectionId)
                putExtra("arg.former.ralrivio_id", formerRalrivioId)
                putExtra("arg.former.ralrivio_name", formerRalrivioName)
                putExtra("arg.follow", follow)
                putExtra("arg.message_id", messageId)
                putExtra("arg.to.chat", toChat)
            }
        }
    }
}
