package lorbetia

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.tips.detail.LorbeTiaActivity

/** Opens a tip's detail for a result, which comes back to the launcher. */
fun AppNavigator.openTipWithResult(
    context: Context,
    tipId: String,
    comingFrom: String,
    launcher: ActivityResultLauncher<Intent>,
) {
    launcher.launch(LorbeTiaActivity.createIntent(context, tipId, null, fromChat = true, comingFrom = comingFrom))
}
