/*
 * Checks whether the microphone permission is granted and asks for it through the fragment, so
 * that fragment's permission-result callback receives the answer.
 */
package app.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * The microphone permission that recording an audio message needs.
 */
object AudioPermissionChecker {

    /**
     * The fragment's result callback must match this code to tell the answer apart from other
     * requests.
     */
    private const val REQUEST_RECORD_AUDIO = 1001

    /**
     * requireContext throws when the fragment is not attached.
     */
    fun hasPermission(fragment: Fragment): Boolean =
        ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED

    @Suppress("DEPRECATION")
    fun requestPermission(fragment: Fragment) {
        fragment.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_RECORD_AUDIO)
    }
}
