/*
 * Triggers a short vibration through the API the running OS offers. On Android 12 and later the
 * vibrator comes from VibratorManager, otherwise from the older vibrator service.
 */
package app.audio3

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

object VibrationHelper {
    private fun performVibration(context: Context, duration: Long = 100) {
        val vibrator: Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager: VibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibrator = vibratorManager.defaultVibrator
        } else vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // From Android 8.0 a one-shot effect is built, and -1 is the platform's
        // VibrationEffect.DEFAULT_AMPLITUDE value; older versions take the plain duration in
        // milliseconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(duration, -1))
        } else {
            vibrator.vibrate(duration)
        }
    }

    /**
     * The only public entry point; it always vibrates for the 100 ms default.
     */
    fun vibrate(context: Context) {
        performVibration(context)
    }
}
