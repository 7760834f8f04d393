package app.theme

/**
 * App-wide colours outside the Material roles: the screen background that AppTheme gives both
 * schemes, the accent for highlighted text and the plain tipster name colour.
 */
object AppColors {

    val background = DarkColors.swatch01
    val accent = DarkColors.swatch32

    fun ralrivioNameColor() = DarkColors.swatch04
}
