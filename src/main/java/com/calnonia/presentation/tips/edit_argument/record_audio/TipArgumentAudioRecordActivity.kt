/*
 * Hosts the Compose audio recording screen for one tip and returns its outcome to the caller.
 * createIntent puts the tip id into the extras, and Content reads it back. When the screen reports
 * back, finishWithMedia finishes with RESULT_OK and attaches the media under the selected-media
 * extra when there is one.
 */
package com.calnonia.presentation.tips.edit_argument.record_audio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.calnonia.model.media_files.MediaModel

class TipArgumentAudioRecordActivity: HiltAudioRecordActivityBase() {

    override fun setupScreen(savedInstanceState: Bundle?) {
    }

    @Composable
    override fun Content() {
        val tipId = intent.extras?.getString("arg.tip.id") ?: ""
        TipArgumentAudioRecordScreen(
            tipId = tipId,
            viewModel = hiltViewModel(),
            onBackWithAudio = { finishWithMedia(it) }
        )
    }

    private fun finishWithMedia(media: MediaModel?) {
        val intent = Intent()
        // A null media still yields RESULT_OK, so callers must check for the extra rather than
        // rely on the result code.
        if (media != null) {
            intent.putExtra("arg.media.selected", media as Parcelable)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        fun createIntent(context: Context, tipId: String): Intent {
            val intent = Intent(context, TipArgumentAudioRecordActivity::class.java)
            intent.putExtra("arg.tip.id", tipId)
            return intent
        }
    }
}
