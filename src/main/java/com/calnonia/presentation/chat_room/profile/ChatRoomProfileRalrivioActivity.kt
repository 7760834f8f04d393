package com.calnonia.presentation.chat_room.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnonia.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SimpleViewBinding
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class ChatRoomProfileRalrivioActivity 
    : Hilt_ChatRoomProfileRalrivioActivity<SimpleViewBinding>() {

    companion object IntentFactory {
    
    /**
     * This key must match the literal "arg.spaceId.id" that
     * ChatRoomProfileRalrivioFragment.loadData reads from the intent. Renaming only one side stops
     * the profile from loading.
     */
    private const val ARG_SPACE_ID = "arg.spaceId.id"

    fun createIntent(context: Context, spaceId: String): Intent {
        val intent = Intent(context, ChatRoomProfileRalrivioActivity::class.java)
        intent.putExtra(ARG_SPACE_ID, spaceId)
        return intent
    }
}

// The unsynchronized lazy must only be touched from one thread.
override val binding: SimpleViewBinding 
by lazy(mode = LazyThreadSafetyMode.NONE) { SimpleViewBinding.inflate(layoutInflater) }

override fun initViews(savedInstanceState: Bundle?) {
    overridePendingTransition(R.anim.push_in_right, R.anim.hold)
    enableEdgeToEdgeTopInsets()
    // The screen is its one fragment, put over the plain root view.
    if (savedInstanceState == null) addFragment(android.R.id.content, ChatRoomProfileRalrivioFragment(), false)
}

override fun finish() {
    super.finish()
    // Runs after super.finish() so the exit animation mirrors the enter animation from initViews.
    overridePendingTransition(R.anim.hold, R.anim.push_out_left)
}

}
