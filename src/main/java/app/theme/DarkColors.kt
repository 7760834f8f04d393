/*
 * Holds the dark-side ARGB color table. AppTheme takes swatch32 and swatch15 as the dark scheme's
 * primary and onPrimary. The other public entries, plus three accessors at the end, expose
 * specific colors to other code. Each entry is a Compose Color from a 32-bit literal with alpha in
 * the top byte, and many values repeat under different names.
 */
package app.theme

import androidx.compose.ui.graphics.Color

internal object DarkColors {

    val swatch01 = Color(0xFF000000)
    val swatch02 = Color(0xFF171717)
    val swatch03 = Color(0xFF232323)
    val swatch04 = Color(0xFFFFFFFF)
    val swatch05 = Color(0xFFA3A3A3)
    private val swatch06 = Color(0xFFECF9F3)
    val swatch07 = Color(0xFFDCF9EA)
    private val swatch08 = Color(0xFFDCF9EA)
    private val swatch09 = Color(0xE5000000)
    private val swatch10 = Color(0xFF179755)
    private val swatch11 = Color(0xFF106A3C)
    val swatch12 = Color(0xFF093A20)
    private val swatch13 = Color(0x99000000)
    val swatch14 = Color(0xFF27DE81)
    val swatch15 = Color(0xFF000000)
    val swatch16 = Color(0xFF106A3C)
    private val swatch17 = Color(0xFF179755)
    /**
     * swatch18 to swatch22 are white and swatch23 to swatch27 are black. Each run steps alpha
     * through 0xE5, 0x99, 0x4D, 0x26, 0x14, roughly 90% down to 8% opacity.
     */
    private val swatch18 = Color(0xE5FFFFFF)
    private val swatch19 = Color(0x99FFFFFF)
    val swatch20 = Color(0x4DFFFFFF)
    val swatch21 = Color(0x26FFFFFF)
    private val swatch22 = Color(0x14FFFFFF)
    private val swatch23 = Color(0xE5000000)
    private val swatch24 = Color(0x99000000)
    private val swatch25 = Color(0x4D000000)
    private val swatch26 = Color(0x26000000)
    private val swatch27 = Color(0x14000000)
    private val swatch28 = Color(0xFF093A20)
    private val swatch29 = Color(0x26FFFFFF)
    val swatch30 = Color(0x4DFFFFFF)
    private val swatch31 = Color(0xFF27DE81)
    /**
     * This is the dark primary, opaque 0xFF27DE81; swatch14 and swatch31 hold the same value. Its
     * onPrimary partner, swatch15, is opaque black.
     */
    val swatch32 = Color(0xFF27DE81)
    private val swatch33 = Color(0xFF179755)
    private val swatch34 = Color(0xFF093A20)
    val swatch35 = Color(0xFF000000)
    val swatch36 = Color(0xFF106A3C)
    private val swatch37 = Color(0xFFFFFFFF)
    private val swatch38 = Color(0xFFA3A3A3)
    private val swatch39 = Color(0xFF3E3E3E)
    private val swatch40 = Color(0xFF171717)
    private val swatch41 = Color(0xFFFFFFFF)
    private val swatch42 = Color(0xFFA3A3A3)
    private val swatch43 = Color(0xFF3E3E3E)
    private val swatch44 = Color(0xFF171717)
    private val swatch45 = Color(0xFF555555)
    val swatch46 = Color(0xFFF75058)
    private val swatch47 = Color(0xE5000000)
    private val swatch48 = Color(0x99000000)
    private val swatch49 = Color(0x4D000000)
    val swatch50 = Color(0xFFFFC53D)
    private val swatch51 = Color(0xFFFAAD14)
    private val swatch52 = Color(0xFF331B00)
    private val swatch53 = Color(0xFFD485FF)
    private val swatch54 = Color(0xFFB01FFF)
    private val swatch55 = Color(0xFF420066)
    private val swatch56 = Color(0xFF479AFF)
    private val swatch57 = Color(0xFFF9777D)
    private val swatch58 = Color(0xFFFDC4C7)
    private val swatch59 = Color(0xFF3B0229)
    private val swatch60 = Color(0xFF0958D9)
    private val swatch61 = Color(0xFF001752)
    private val swatch62 = Color(0xFF000000)
    private val swatch63 = Color(0x99000000)
    private val swatch64 = Color(0x4D000000)
    private val swatch65 = Color(0xFFFDD8DA)
    private val swatch66 = Color(0xFF350306)
    val swatch67 = Color(0xFFFADB14)
    private val swatch68 = Color(0xFFFFFFB8)
    val swatch69 = Color(0xFF3D2D00)
    private val swatch70 = Color(0xFF73D13D)
    private val swatch71 = Color(0xFFD9F7BE)
    private val swatch72 = Color(0xFF092B00)
    private val swatch73 = Color(0xFF555555)
    private val swatch74 = Color(0xFF000000)
    private val swatch75 = Color(0xFFFDC4C7)
    private val swatch76 = Color(0xFFCC0B14)

    /**
     * Object properties initialize in declaration order, so this alias must stay below swatch02 to
     * pick up its 0xFF171717 value.
     */
    val cardBackground = swatch02

    /**
     * Although these are functions, this one returns the already initialized private swatch13,
     * black at alpha 0x99 (153/255 ≈ 60%), so every call yields the same color.
     */
    fun closeButtonBackground() = swatch13
    /**
     * Returns the private swatch22, white at alpha 0x14 (20/255 ≈ 8%).
     */
    fun rippleColor() = swatch22
}
