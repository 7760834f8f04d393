/*
 * Holds a fixed table of ARGB colors for the theme. AppTheme reads two of them for the light
 * scheme: swatch32 as primary and swatch15 as onPrimary. Those two are the only entries visible
 * outside the object; all others are private. Each value is a Compose Color built from a 32-bit
 * literal whose top byte is alpha, so 0xFF... is opaque and smaller leading bytes are translucent.
 */
package app.theme

import androidx.compose.ui.graphics.Color

internal object ContrastColors {

    private val swatch01 = Color(0xFFF2F2F2)
    /**
     * swatch02, swatch03, swatch15, swatch40 and swatch41 all hold opaque white. They are separate
     * vals, so changing one leaves the others unchanged.
     */
    private val swatch02 = Color(0xFFFFFFFF)
    private val swatch03 = Color(0xFFFFFFFF)
    private val swatch04 = Color(0xFF171717)
    private val swatch05 = Color(0xFF7F7F7F)
    private val swatch06 = Color(0xFF062314)
    private val swatch07 = Color(0xFF093A20)
    private val swatch08 = Color(0xFF106A3C)
    private val swatch09 = Color(0xE5FFFFFF)
    private val swatch10 = Color(0xFF65E6A6)
    private val swatch11 = Color(0xFF179755)
    private val swatch12 = Color(0xFFDCF9EA)
    private val swatch13 = Color(0x99FFFFFF)
    private val swatch14 = Color(0xFF179755)
    val swatch15 = Color(0xFFFFFFFF)
    private val swatch16 = Color(0x99FFFFFF)
    private val swatch17 = Color(0xFF27DE81)
    /**
     * swatch18 to swatch22 are black with alpha stepping down 0xE5, 0x99, 0x4D, 0x26, 0x14, about
     * 90%, 60%, 30%, 15% and 8% opacity (0xE5 = 229, and 229/255 ≈ 0.9). swatch23 to swatch27
     * repeat the same steps on white.
     */
    private val swatch18 = Color(0xE5000000)
    private val swatch19 = Color(0x99000000)
    private val swatch20 = Color(0x4D000000)
    private val swatch21 = Color(0x26000000)
    private val swatch22 = Color(0x14000000)
    private val swatch23 = Color(0xE5FFFFFF)
    private val swatch24 = Color(0x99FFFFFF)
    private val swatch25 = Color(0x4DFFFFFF)
    private val swatch26 = Color(0x26FFFFFF)
    private val swatch27 = Color(0x14FFFFFF)
    private val swatch28 = Color(0xFFDCF9EA)
    private val swatch29 = Color(0x26000000)
    private val swatch30 = Color(0x4D000000)
    private val swatch31 = Color(0xFF179755)
    /**
     * This is the light scheme's primary. It equals swatch17 and DarkColors.swatch32, so primary
     * is the same color in both fixed schemes.
     */
    val swatch32 = Color(0xFF27DE81)
    private val swatch33 = Color(0xFF179755)
    private val swatch34 = Color(0xFF093A20)
    private val swatch35 = Color(0xFF000000)
    private val swatch36 = Color(0xFF106A3C)
    private val swatch37 = Color(0xFF2F2F2F)
    private val swatch38 = Color(0xFF7F7F7F)
    private val swatch39 = Color(0xFFCCCCCC)
    private val swatch40 = Color(0xFFFFFFFF)
    private val swatch41 = Color(0xFFFFFFFF)
    private val swatch42 = Color(0xFFA3A3A3)
    private val swatch43 = Color(0xFF3E3E3E)
    private val swatch44 = Color(0xFF171717)
    private val swatch45 = Color(0xFF555555)
    private val swatch46 = Color(0xFFCC0B14)
    private val swatch47 = Color(0xE5FFFFFF)
    private val swatch48 = Color(0x99FFFFFF)
    private val swatch49 = Color(0x4DFFFFFF)
    private val swatch50 = Color(0xFFD48806)
    private val swatch51 = Color(0xFFFAAD14)
    private val swatch52 = Color(0xFFFFE58F)
    private val swatch53 = Color(0xFF9200E0)
    private val swatch54 = Color(0xFFC251FF)
    private val swatch55 = Color(0xFFF5E0FF)
    private val swatch56 = Color(0xFF0958D9)
    private val swatch57 = Color(0xFFC41D7F)
    private val swatch58 = Color(0xFFF759AB)
    private val swatch59 = Color(0xFFFFF0F6)
    private val swatch60 = Color(0xFF479AFF)
    private val swatch61 = Color(0xFFCCE8FF)
    private val swatch62 = Color(0xFF000000)
    private val swatch63 = Color(0x99000000)
    private val swatch64 = Color(0x4D000000)
    private val swatch65 = Color(0xFF88070E)
    private val swatch66 = Color(0xFFFFEDEE)
    private val swatch67 = Color(0xFFD4B106)
    private val swatch68 = Color(0xFF9E7F00)
    private val swatch69 = Color(0xFFFEFFE6)
    private val swatch70 = Color(0xFF389E0D)
    private val swatch71 = Color(0xFF237804)
    private val swatch72 = Color(0xFFF5FFEB)
    private val swatch73 = Color(0xFFA3A3A3)
    private val swatch74 = Color(0xFF000000)
    private val swatch75 = Color(0xFFFDC4C7)
    private val swatch76 = Color(0xFFCC0B14)
}
