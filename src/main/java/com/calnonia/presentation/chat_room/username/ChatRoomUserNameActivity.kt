/*
 * Hosts the username form as a full-screen activity that slides up when it opens and slides down
 * when it closes. initViews sets the orientation, the status bar colour and the top insets, then
 * adds the form fragment into the content view.
 */
package com.calnonia.presentation.chat_room.username

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.calnonia.R
import app.ui.binding.ViewWrapperBinding

class ChatRoomUserNameActivity :
    ChatRoomUserNameActivityBase<ViewWrapperBinding>() {

    override val binding: ViewWrapperBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewWrapperBinding.inflate(layoutInflater)
    }

    fun getViewBinding(): ViewWrapperBinding = binding

    override fun initViews(savedInstanceState: Bundle?) {
        // Portrait is locked on every release except API 26, where the requested orientation is
        // left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        window.statusBarColor = getColor(R.color.mediaPlayerOverlayBackground)
        // Enter animation
        overridePendingTransition(R.anim.slide_in_up, R.anim.stable)

        enableEdgeToEdgeTopInsets()
        // The screen is its one fragment, put over the plain root view.
        if (savedInstanceState == null) addFragment(android.R.id.content, ChatRoomUserNameFragment(), false)
    }

    override fun finish() {
        // The exit animation is set after super.finish() so that it replaces the default closing
        // transition.
        super.finish()
        // Exit animation
        overridePendingTransition(R.anim.stable, R.anim.slide_out_down)
    }

    companion object {
        fun createIntent(context: Context) =
            Intent(context, ChatRoomUserNameActivity::class.java)
    }
}
