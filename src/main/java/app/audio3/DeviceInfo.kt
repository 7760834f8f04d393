/*
 * Reads device identifiers: the secure Android ID, and a name built from manufacturer and model
 * that drops the manufacturer when the model already starts with it.
 */
package app.audio3

import android.content.Context
import android.os.Build
import android.provider.Settings

object DeviceInfo {
    fun getAndroidId(context: Context?): String? =
        if (context != null) Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) else ""

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL;
        return if (model.startsWith(manufacturer)) model else "$manufacturer $model"
    }
}
