/*
 * Checks and requests microphone permission for ChatFragment. requestRecordAudioPermission returns
 * at once if access is granted. When a rationale is due, it shows a toast and resets the publisher
 * view without asking. Otherwise it launches the request through audioPermissionLauncher.
 */
package app.chat.publisher

import android.Manifest
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.calnonia.R
import com.calnonia.presentation.chat.ChatFragment

/**
 * Audio recording permission helpers.
 */

fun ChatFragment.hasRecordAudioPermission(): Boolean = ContextCompat.checkSelfPermission(
    requireActivity(),
    Manifest.permission.RECORD_AUDIO
) == PackageManager.PERMISSION_GRANTED

internal fun ChatFragment.requestRecordAudioPermission() {
    if (hasRecordAudioPermission()) return
    if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
        Toast.makeText(
            requireContext(),
            R.string.feature_permissions_need_microphone_access,
            Toast.LENGTH_LONG
        ).show()
        // The reset clears the publisher view, since no recording can start in this branch.
        binding.publisherView.reset()
        return
    }
    audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
}
