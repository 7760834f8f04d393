/*
 * Permission checks that compare ContextCompat.checkSelfPermission with PERMISSION_GRANTED;
 * hasCameraPermissionOf exposes the camera check as a plain function.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

fun Activity.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        permission
    ) == PackageManager.PERMISSION_GRANTED
}

fun Activity.hasCameraPermission(): Boolean {
    val permission = android.Manifest.permission.CAMERA
    return hasPermission(permission)
}

fun Context.hasNotificationPermission(): Boolean {
    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions report true
    // without checking.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    } else true
}

/** Call form of [Activity.hasCameraPermission]. */
@JvmName("hasCameraPermissionOf")
fun hasCameraPermission(activity: Activity): Boolean = activity.hasCameraPermission()
