/*
 * Parcelable bookie button with a link, colors, texts, a logo URL and a type, all nullable; the
 * default logo is just the logo URL.
 */
package com.calnonia.model.tip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TipBookieButton(
    val bookieId: String?,
    val url: String?,
    val backgroundColor: String?,
    val promotionText: String?,
    val buttonColor: String?,
    val buttonText: String?,
    val buttonTextColor: String?,
    val logoUrl: String?,
    val type: TipBookieButtonType?
) : Parcelable {

    val defaultLogo: String?
        get() = logoUrl
}
