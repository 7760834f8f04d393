/*
 * Holds the settings screen's composable slots as object fields, so each lambda is built once on
 * first use and callers reuse the same instance.
 */
package app.settings2

import com.calnonia.R
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import app.theme.DarkColors

// Composable lambdas shared by the settings screen
object SettingsLambdas {

    /**
     * Reads the title from string resources during composition, so it follows the current locale;
     * the colour is fixed to DarkColors.swatch04 while the style comes from MaterialTheme.
     */
    val titleTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.settings_title),
            color = DarkColors.swatch04,
            style = MaterialTheme.typography.titleLarge
        )
    }

    /**
     * The auto-mirrored arrow flips in right-to-left layouts; the description is a literal rather
     * than a resource.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "backIcon")
    }

    /**
     * Lambdas 3 through 8 share one body, each calling SettingsEndIcon with no arguments.
     */
    val settingsLambda3: @Composable () -> Unit = { SettingsEndIcon() }
    val settingsLambda4: @Composable () -> Unit = { SettingsEndIcon() }
    val settingsLambda5: @Composable () -> Unit = { SettingsEndIcon() }
    val settingsLambda6: @Composable () -> Unit = { SettingsEndIcon() }
    val settingsLambda7: @Composable () -> Unit = { SettingsEndIcon() }
    val settingsLambda8: @Composable () -> Unit = { SettingsEndIcon() }

}
