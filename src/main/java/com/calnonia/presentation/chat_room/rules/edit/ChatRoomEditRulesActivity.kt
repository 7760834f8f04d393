/*
 * An activity that hosts the rule-editing fragment over a plain root view, with slide animations
 * when it opens and closes. The room id travels as an intent extra that the fragment reads from
 * its host activity.
 */
package com.calnonia.presentation.chat_room.rules.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnonia.R
import app.analytics.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PlainViewBinding

@AndroidEntryPoint
class ChatRoomEditRulesActivity : Hilt_ChatRoomEditRulesActivity<PlainViewBinding>() {

    /**
     * Built lazily with no synchronization, so it must only be touched from the main thread.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        PlainViewBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Applies the enter animation as soon as views are set up.
        overridePendingTransition(R.anim.v_slide_in_from_bottom, R.anim.v_slide_to_right)
        enableEdgeToEdgeTopInsets()
        // The screen is its one fragment, put over the plain root view.
        if (savedInstanceState == null) addFragment(android.R.id.content, ChatRoomEditRulesFragment(), false)
    }

    override fun finish() {
        super.finish()
        // The exit animation is set right after super.finish so that it replaces the default close
        // transition.
        overridePendingTransition(R.anim.v_slide_to_right, R.anim.v_slide_in_from_top)
    }

    /**
     * Returns the same lazily built binding that the base class uses.
     */
    fun createBinding(): PlainViewBinding {
        return binding
    }

    companion object {

        /**
         * The key "arg.chat_room.id" must match the one ChatRoomEditRulesFragment reads from the
         * activity intent.
         */
        fun createIntent(context: Context, roomId: String): Intent {
            return Intent(context, ChatRoomEditRulesActivity::class.java).apply {
                putExtra("arg.chat_room.id", roomId)
            }
        }

    }

}
