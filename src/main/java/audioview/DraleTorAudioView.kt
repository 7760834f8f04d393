package audioview

import android.view.View
import com.calnonia.presentation.special.DraleTorFragment
import extensions.visible
import java.io.File

// The audio bar and the recorded audio of the special channel.

/**
 * True while the audio bar is not shown.
 */
fun DraleTorFragment.isAudioViewHidden(): Boolean {
    return binding.headerBinding.root.visibility != View.VISIBLE
}

fun DraleTorFragment.showAudioView() {
    binding.headerBinding.root.visible()
    overlayVisible = true
}

/**
 * The folder the channel's recordings are written to, one per space.
 */
fun DraleTorFragment.audioDirectoryPath() =
    "${context?.externalCacheDir?.absolutePath}/audio/${viewModel.spaceId}"

/**
 * The recordings of this channel are deleted, with the folder they were in.
 */
fun DraleTorFragment.clearAudioRecording() {
    File(audioDirectoryPath()).deleteRecursively()
}
