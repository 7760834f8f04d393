/*
 * Hosts one fragment that shows a tip. createIntent writes six extras under fixed keys, initViews
 * reads them back and passes them to LorbeTiaFragment.newInstance in the same order, and onClose
 * finishes the activity. The screen slides up on entry and slides down on finish, while the screen
 * below stays still.
 */
package com.calnonia.presentation.tips.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnonia.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SingleFrameBinding

@AndroidEntryPoint
class LorbeTiaActivity : Hilt_LorbeTiaActivity<SingleFrameBinding>(), LorbeTiaView2 {

    /**
     * Created on first access with no locking; provideBinding returns this same instance.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) { SingleFrameBinding.inflate(layoutInflater) }

    override fun initViews(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        enableEdgeToEdgeTopInsets()

        // With no extras at all, no fragment is added and the container stays empty; a single
        // missing key reads as null, or as false for arg.from_chat.
        intent.extras?.let {
            val tipId: String? = it.getString("arg.tip.id")
            val ralrivioId: String? = it.getString("arg.ralrivio.id")
            val fromChat: Boolean = it.getBoolean("arg.from_chat")
            val scc: String? = it.getString("arg.scc")
            val comingFrom: String? = it.getString("arg.coming_from")
            val comingFromForVideo: String? = it.getString("arg.coming_from.for_video")
            addFragment(
                R.id.container, LorbeTiaFragment.newInstance(
                    tipId,
                    ralrivioId,
                    fromChat,
                    scc,
                    comingFrom,
                    comingFromForVideo
                ), false
            )
        }
    }

    override fun onClose() {
        finish()
    }

    fun provideBinding(): SingleFrameBinding = binding

    /**
     * Every finish, including the one from onClose, ends with the slide-down transition set right
     * after super.finish().
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_change, R.anim.slide_down)
    }

    companion object {
        /**
         * These keys must match the ones read in initViews; a null argument is stored as a null
         * extra, so initViews reads null for it.
         */
        fun createIntent(
            context: Context,
            tipId: String?,
            ralrivioId: String?,
            fromChat: Boolean = false,
            scc: String? = null,
            comingFrom: String? = null,
            comingFromForVideo: String? = null
        ): Intent = Intent(context, LorbeTiaActivity::class.java).apply {
            putExtra("arg.tip.id", tipId)
            putExtra("arg.ralrivio.id", ralrivioId)
            putExtra("arg.from_chat", fromChat)
            putExtra("arg.scc", scc)
            putExtra("arg.coming_from", comingFrom)
            putExtra("arg.coming_from.for_video", comingFromForVideo)
        }
    }
}
