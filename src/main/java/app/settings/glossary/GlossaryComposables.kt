package app.settings.glossary

import L0.i_2
import U.Y_2
import U.c1_2
import androidx.compose.runtime.Composable
import app.theme.ThemeColors
import com.calnonia.R

internal object GlossaryComposables {

    object GlossaryTitleContent {
        @Composable
        fun render() {
            // The title and the back icon both take ThemeColors.textColor(), so they share one
            // tint.
            c1_2.b(
                text = i_2.b(R.string.glossary_title),
                color = ThemeColors.textColor()
            )
        }
    }

    object GlossaryBackIconContent {
        @Composable
        fun render() {
            Y_2.b(
                imageVector = Q.a_2.a(P.a_2.a),
                contentDescription = "backIcon",
                tint = ThemeColors.textColor()
            )
        }
    }

    // Shared composable lambdas used by the glossary screen
    val titleContent: @Composable () -> Unit = { GlossaryTitleContent.render() }
    /**
     * These vals sit in an object, so each lambda is built once and the same instance is reused on
     * every call.
     */
    val backIconContent: @Composable () -> Unit = { GlossaryBackIconContent.render() }
}
