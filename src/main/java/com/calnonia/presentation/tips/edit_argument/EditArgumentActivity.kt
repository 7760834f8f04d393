package com.calnonia.presentation.tips.edit_argument

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.ActivityEditArgumentBinding

class EditArgumentActivity: HiltEditArgumentActivityBase<ActivityEditArgumentBinding>() {

    companion object IntentFactory {
        private const val TIP_ID = "arg.tip.id"
        private const val TO_AUDIO = "arg.to_audio"

        fun createIntent(context: Context, tipId: String?, toAudio: Boolean): Intent {
            val intent = Intent(context, EditArgumentActivity::class.java)
            intent.putExtra(TIP_ID, tipId)
            intent.putExtra(TO_AUDIO, toAudio)
            return intent
        }
    }

    override val binding by lazy(LazyThreadSafetyMode.NONE, BindingInflater(this))

    fun createBinding(): ActivityEditArgumentBinding {
        return binding
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setupScreen()
    }

    /**
     * Draws behind the system bars and pads the content for the status bar, the navigation bar and
     * the keyboard, so the fragment's toolbar and argument field stay visible.
     */
    private fun setupScreen() {
        enableEdgeToEdgeTopInsets()
    }
}
