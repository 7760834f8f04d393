/*
 * Holds a large palette of ARGB colors. Only swatch24 and background are visible outside the
 * object; the rest are private, and background draws on one of them. The table runs in this order:
 * ten opening entries, an opaque grey ramp, translucent black and white steps, then nine blocks of
 * ten colors from swatch33 to swatch122. Many values appear more than once. Each swatch is its own
 * val, so editing one copy does not change any other.
 */
package app.theme

import androidx.compose.ui.graphics.Color

internal object LightColors {

    /**
     * Each of swatch01 to swatch10 repeats a value from further down. For example, swatch01 equals
     * swatch118 (0xFFFFEC3D), and swatch08 equals swatch37 (0xFF27DE81, also the primary in both
     * fixed schemes). swatch05 and swatch07 match each other, as do swatch03 and swatch10.
     */
    private val swatch01 = Color(0xFFFFEC3D)
    private val swatch02 = Color(0xFFFAAD14)
    private val swatch03 = Color(0xFFF759AB)
    private val swatch04 = Color(0xFFC251FF)
    private val swatch05 = Color(0xFF51E1E1)
    private val swatch06 = Color(0xFF479AFF)
    private val swatch07 = Color(0xFF51E1E1)
    private val swatch08 = Color(0xFF27DE81)
    private val swatch09 = Color(0xFFF75058)
    private val swatch10 = Color(0xFFF759AB)
    /**
     * swatch11 to swatch22 are opaque greys whose equal red, green and blue bytes rise strictly,
     * from 0x00 through 0x17, 0x23 and so on up to 0xF2 and finally 0xFF.
     */
    private val swatch11 = Color(0xFF000000)
    private val swatch12 = Color(0xFF171717)
    private val swatch13 = Color(0xFF232323)
    private val swatch14 = Color(0xFF2F2F2F)
    private val swatch15 = Color(0xFF3E3E3E)
    private val swatch16 = Color(0xFF555555)
    private val swatch17 = Color(0xFF7F7F7F)
    private val swatch18 = Color(0xFFA3A3A3)
    private val swatch19 = Color(0xFFCCCCCC)
    private val swatch20 = Color(0xFFEBEBEB)
    private val swatch21 = Color(0xFFF2F2F2)
    private val swatch22 = Color(0xFFFFFFFF)
    /**
     * swatch23 to swatch27 are black with alpha rising 0x14, 0x26, 0x4D, 0x99, 0xE5, about 8%,
     * 15%, 30%, 60% and 90% (0x26 = 38, and 38/255 ≈ 0.15). swatch28 to swatch32 repeat those
     * alphas on white.
     */
    private val swatch23 = Color(0x14000000)
    /**
     * This is the only public swatch: black at alpha 0x26, about 15% opacity.
     */
    val swatch24 = Color(0x26000000)
    private val swatch25 = Color(0x4D000000)
    private val swatch26 = Color(0x99000000)
    private val swatch27 = Color(0xE5000000)
    private val swatch28 = Color(0x14FFFFFF)
    private val swatch29 = Color(0x26FFFFFF)
    private val swatch30 = Color(0x4DFFFFFF)
    private val swatch31 = Color(0x99FFFFFF)
    private val swatch32 = Color(0xE5FFFFFF)
    /**
     * Blocks of ten begin here and at swatch43, 53, 63, 73, 83, 93, 103 and 113, with the last
     * block ending at swatch122.
     */
    private val swatch33 = Color(0xFF062314)
    private val swatch34 = Color(0xFF093A20)
    private val swatch35 = Color(0xFF106A3C)
    private val swatch36 = Color(0xFF179755)
    private val swatch37 = Color(0xFF27DE81)
    private val swatch38 = Color(0xFF65E6A6)
    private val swatch39 = Color(0xFF91EEBF)
    private val swatch40 = Color(0xFFBDF4D9)
    private val swatch41 = Color(0xFFDCF9EA)
    private val swatch42 = Color(0xFFECF9F3)
    private val swatch43 = Color(0xFF350306)
    private val swatch44 = Color(0xFF88070E)
    private val swatch45 = Color(0xFFCC0B14)
    private val swatch46 = Color(0xFFF52933)
    private val swatch47 = Color(0xFFF75058)
    private val swatch48 = Color(0xFFF9777D)
    private val swatch49 = Color(0xFFFB9DA2)
    private val swatch50 = Color(0xFFFDC4C7)
    private val swatch51 = Color(0xFFFDD8DA)
    private val swatch52 = Color(0xFFFFEDEE)
    private val swatch53 = Color(0xFF092B00)
    private val swatch54 = Color(0xFF135200)
    private val swatch55 = Color(0xFF237804)
    private val swatch56 = Color(0xFF389E0D)
    private val swatch57 = Color(0xFF52C41A)
    private val swatch58 = Color(0xFF73D13D)
    private val swatch59 = Color(0xFF95DE64)
    private val swatch60 = Color(0xFFB7EB8F)
    private val swatch61 = Color(0xFFD9F7BE)
    private val swatch62 = Color(0xFFF5FFEB)
    private val swatch63 = Color(0xFF062828)
    private val swatch64 = Color(0xFF0C4545)
    private val swatch65 = Color(0xFF126969)
    private val swatch66 = Color(0xFF188C8C)
    private val swatch67 = Color(0xFF1EAEAE)
    private val swatch68 = Color(0xFF23D1D1)
    private val swatch69 = Color(0xFF51E1E1)
    private val swatch70 = Color(0xFF85EAEA)
    private val swatch71 = Color(0xFFB9F3F3)
    private val swatch72 = Color(0xFFDCF9F9)
    private val swatch73 = Color(0xFF001752)
    private val swatch74 = Color(0xFF002A85)
    private val swatch75 = Color(0xFF003EB3)
    private val swatch76 = Color(0xFF0958D9)
    private val swatch77 = Color(0xFF1677FF)
    private val swatch78 = Color(0xFF479AFF)
    private val swatch79 = Color(0xFF70B5FF)
    private val swatch80 = Color(0xFFA3D3FF)
    private val swatch81 = Color(0xFFCCE8FF)
    private val swatch82 = Color(0xFFE6F4FF)
    private val swatch83 = Color(0xFF420066)
    private val swatch84 = Color(0xFF6A00A3)
    private val swatch85 = Color(0xFF9200E0)
    private val swatch86 = Color(0xFFB01FFF)
    private val swatch87 = Color(0xFFC251FF)
    private val swatch88 = Color(0xFFD485FF)
    private val swatch89 = Color(0xFFDD9EFF)
    private val swatch90 = Color(0xFFEECCFF)
    private val swatch91 = Color(0xFFF5E0FF)
    private val swatch92 = Color(0xFFFAF0FF)
    private val swatch93 = Color(0xFF3B0229)
    private val swatch94 = Color(0xFF660544)
    private val swatch95 = Color(0xFF940F62)
    private val swatch96 = Color(0xFFC41D7F)
    private val swatch97 = Color(0xFFEB2F96)
    private val swatch98 = Color(0xFFF759AB)
    private val swatch99 = Color(0xFFFF85C0)
    private val swatch100 = Color(0xFFFFADD2)
    private val swatch101 = Color(0xFFFFD6E7)
    private val swatch102 = Color(0xFFFFF0F6)
    private val swatch103 = Color(0xFF331B00)
    private val swatch104 = Color(0xFF663A00)
    private val swatch105 = Color(0xFF995C00)
    private val swatch106 = Color(0xFFD48806)
    private val swatch107 = Color(0xFFFAAD14)
    private val swatch108 = Color(0xFFFFC53D)
    private val swatch109 = Color(0xFFFFD666)
    private val swatch110 = Color(0xFFFFE58F)
    private val swatch111 = Color(0xFFFFF1B8)
    private val swatch112 = Color(0xFFFFFBE6)
    private val swatch113 = Color(0xFF3D2D00)
    private val swatch114 = Color(0xFF664F00)
    private val swatch115 = Color(0xFF9E7F00)
    private val swatch116 = Color(0xFFD4B106)
    private val swatch117 = Color(0xFFFADB14)
    private val swatch118 = Color(0xFFFFEC3D)
    private val swatch119 = Color(0xFFFFF566)
    private val swatch120 = Color(0xFFFFFB8F)
    private val swatch121 = Color(0xFFFFFFB8)
    private val swatch122 = Color(0xFFFEFFE6)

    /**
     * This points at swatch11, opaque black 0xFF000000. Object properties initialize top to
     * bottom, so it must stay below swatch11 to read that color.
     */
    val background = swatch11
}
