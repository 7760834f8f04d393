/*
 * Shows an optional logo, centred and Dimens.gapLarge tall, above the settings end icon in one
 * Column. showImage is fixed when the instance is built, so changing it needs a new instance.
 */
package app.settings2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.calnonia.R
import app.theme.Dimens

private class HeaderImageContent(private val showImage: Boolean) {
    @Composable
    fun renderHeaderImage() {
        Column {
            if (showImage) {
                Image(
                    painter = painterResource(R.drawable.logo_dark),
                    contentDescription = "image description",
                    modifier = Modifier.height(Dimens.gapLarge).align(Alignment.CenterHorizontally)
                )
                // The spacer is inside the if, so with showImage false no gap is left above the
                // end icon.
                Spacer(modifier = Modifier.height(Dimens.iconPadding))
            }
            SettingsEndIcon()
        }
    }
}
