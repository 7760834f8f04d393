/*
 * Supplies the glossary screen's top-bar pieces: a title text and a back-arrow icon, both coloured
 * with ThemeColors.textColor(). Each piece is an object with a render composable, and the two vals
 * wrap those calls so they fit slots typed @Composable () -> Unit.
 */
package app.settings.glossary

import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import app.theme.ThemeColors
import com.calnonia.R

internal object GlossaryComposables {

    object GlossaryTitleContent {
        @Composable
        fun render() {
            Text(
                text = stringResource(R.string.glossary_title),
                color = ThemeColors.textColor()
            )
        }
    }

    object GlossaryBackIconContent {
        @Composable
        fun render() {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "backIcon",
                tint = ThemeColors.textColor()
            )
        }
    }

    // Shared composable lambdas used by the glossary screen
    val titleContent: @Composable () -> Unit = { GlossaryTitleContent.render() }
    /**
     * Both lambdas are built once with the object, so every caller shares the same instances.
     */
    val backIconContent: @Composable () -> Unit = { GlossaryBackIconContent.render() }
}
