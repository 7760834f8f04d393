/*
 * Extension functions on ChatFragment for audio recording. Recordings go in a per-chat folder
 * under the external cache dir, and the header panel is shown by a runnable posted after 200 ms.
 * startAudioRecording creates that folder before it hands a timestamped path to the recorder.
 */
package app.chat.publisher

import android.view.View
import app.extensions.makeVisible
import app.extensions.revealCircular
import com.calnonia.presentation.chat.ChatFragment
import files.FileUtils
import java.io.File

fun ChatFragment.getAudioCacheDir() =
    "${context?.externalCacheDir?.absolutePath}/audio/${viewModel.chatId}"

internal fun ChatFragment.clearAudioCache() {
    FileUtils.delete(File(getAudioCacheDir()))
}

internal fun ChatFragment.isRecordPanelHidden() =
    binding.header.root.run { visibility != View.VISIBLE }

internal fun ChatFragment.showRecordPanel() {
    layoutRunnable = Runnable { revealRecordPanel() }
    binding.header.root.postDelayed(layoutRunnable, 200L)
}

private fun ChatFragment.revealRecordPanel() {
    if (bindingOrNull != null) {
        // The circular reveal runs only while isLoadingMessages is false, and the flag is then
        // set, so later calls only make the header visible.
        if (!isLoadingMessages) {
            isLoadingMessages = true
            binding.header.root.revealCircular(200L)
            binding.header.root.makeVisible()
        } else {
            binding.header.root.makeVisible()
        }
    }
}

fun ChatFragment.startAudioRecording() {
    val cacheDir = getAudioCacheDir()
    File(cacheDir).mkdirs()
    draftText = "$cacheDir/temp${System.currentTimeMillis()}.mp4"
    draftText?.let {
        audioRecorder.start(it)
    }
}
