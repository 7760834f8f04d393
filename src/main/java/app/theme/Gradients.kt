package app.theme

import androidx.compose.ui.graphics.Brush

/**
 * Gradient brushes for tipster names.
 */
object Gradients {

    /**
     * The challenge gradient, the same one ThemeColors.challengeBorder draws around the avatar.
     */
    fun ralrivioGradient(): Brush = ThemeColors.challengeBorder
}
