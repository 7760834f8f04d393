package app.theme

/**
 * Neutral tones for separators and muted text.
 */
object Palette {

    val divider = DarkColors.swatch21
    val mutedText = DarkColors.swatch05
}
