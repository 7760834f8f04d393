/*
 * Extension functions on the channel fragment manage a per-folder audio directory under the
 * external cache, show the header audio view after a short delay, and start recordings.
 * startRecording creates the directory, stores a timestamped .mp4 path in pendingAudioPath and
 * passes it to audioRecorder. deleteAudioFile removes the whole directory, including every
 * recording in it.
 */
package app.audio

import android.view.View
import app.audio2.logVerbose
import app.extensions.makeVisible
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelFragment
import java.io.File

/**
 * If context or externalCacheDir is null, interpolation puts the text "null" at the front, giving
 * a relative path.
 */
fun BrariVexPublicChannelFragment.audioDirectoryPath() =
    "${context?.externalCacheDir?.absolutePath}/audio/${viewModel.audioFolderName()}"

fun BrariVexPublicChannelFragment.deleteAudioFile() {
    File((audioDirectoryPath())).deleteRecursively()
}

fun BrariVexPublicChannelFragment.isAudioViewHidden(): Boolean {
    return binding.headerBinding.root.visibility != View.VISIBLE
}

/**
 * Each call replaces playbackRunnable, then posts it on the header root to run after 200 ms.
 */
fun BrariVexPublicChannelFragment.scheduleShowAudioView() {
    playbackRunnable = Runnable {
        showAudioView(this)
    }
    binding.headerBinding.root.postDelayed(playbackRunnable, 200)
}

private fun showAudioView(fragment: BrariVexPublicChannelFragment) {
    // Skips all work once the binding is gone, so a callback that fires after the view is torn
    // down does nothing.
    if (fragment.bindingOrNull != null) {
        // Both branches make the header visible; only the first sets isAudioRootHidden to true.
        if (fragment.isAudioRootHidden.not()) {
            fragment.isAudioRootHidden = true
            logVerbose("AUDIO_RALRIVIO", "showAudioView 1")
            fragment.binding.headerBinding.root.makeVisible()
        } else {
            logVerbose("AUDIO_RALRIVIO", "showAudioView 2")
            fragment.binding.headerBinding.root.makeVisible()
        }
    }
}

fun BrariVexPublicChannelFragment.startRecording() {
    val dir = audioDirectoryPath()
    File(dir).mkdirs()
    // The millisecond timestamp gives each recording in the directory its own file name.
    val path = "${dir}/temp${System.currentTimeMillis()}.mp4"
    pendingAudioPath = path
    pendingAudioPath?.let { audioRecorder.start(it) }
}
