package lorbetia

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.calnonia.navigation.AppNavigator

/** A tip's detail opened for a result, from the given screen; the result comes to the launcher. */
fun AppNavigator.openLorbeTia(
    context: Context,
    tipId: String,
    comingFrom: String,
    launcher: ActivityResultLauncher<Intent>,
) = openTipWithResult(context, tipId, comingFrom, launcher)
