/*
 * Opens the DraleTor screen over a placeholder layout and defines the intent that starts it.
 * createIntent packs every navigation option into string-keyed extras, so whatever reads them must
 * use the same literal keys. The activity slides up when it opens and uses a separate pair of
 * animations when it finishes.
 */
package com.calnonia.presentation.special

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnonia.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PlaceholderBinding

@AndroidEntryPoint
class DraleTorActivity : Hilt_DraleTorActivity<PlaceholderBinding>() {

    /**
     * NONE skips synchronization, so the binding is inflated on first access from the main thread.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        PlaceholderBinding.inflate(layoutInflater)
    }

    companion object {
        fun createIntent(
            context: Context,
            spaceId: String,
            sectionId: String?,
            toChat: Boolean,
            follow: Boolean,
            deeplinkUrl: String,
            followShared: Boolean,
            toNotifications: Boolean,
            fromPush: Boolean,
            messageId: String?
        ): Intent {
            return Intent(context, DraleTorActivity::class.java).apply {
                // Null sectionId and messageId are still written as extras holding null, so the
                // key is present but its value is null.
                putExtra("arg.space.id", spaceId)
                putExtra("arg.section.id", sectionId)
                putExtra("arg.follow", follow)
                putExtra("arg.deeplink_url", deeplinkUrl)
                putExtra("arg.follow.shared", followShared)
                putExtra("arg.from_push", fromPush)
                putExtra("arg.message_id", messageId)
                putExtra("arg.to_notifications", toNotifications)
                putExtra("arg.to.chat", toChat)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Applied while the views are being set up, so the opening transition uses slide_up and
        // slide_down.
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
        enableEdgeToEdgeTopInsets()
    }

    override fun finish() {
        // Called after super.finish() so the closing transition replaces the default exit
        // animation.
        super.finish()
        overridePendingTransition(R.anim.slide_down, R.anim.slide_in_from_left)
    }
}
