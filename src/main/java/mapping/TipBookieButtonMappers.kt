/*
 * Converts a TipBookieButton to its embedded Room form and back, storing the button type as its
 * enum name.
 */
package mapping

import com.calnonia.data.tip.room.model.TipBookieButtonEmbedded
import com.calnonia.model.tip.TipBookieButton
import com.calnonia.model.tip.TipBookieButtonType

/**
 * The four bare nulls fill the constructor's fourth, fifth, eighth and ninth parameters by
 * position, so those columns are always written empty and toModel never reads them.
 */
fun TipBookieButton.toEmbedded(): TipBookieButtonEmbedded =
    TipBookieButtonEmbedded(
        bookieId = bookieId,
        url = url,
        backgroundColor = backgroundColor,
        null,
        null,
        promotionText = promotionText,
        type = type?.name,
        null,
        null,
        buttonColor = buttonColor,
        buttonText = buttonText,
        buttonTextColor = buttonTextColor,
        logoUrl = logoUrl
    )

fun TipBookieButtonEmbedded.toModel(): TipBookieButton =
    TipBookieButton(
        bookieId = bookieId,
        url = url,
        backgroundColor = backgroundColor,
        promotionText = promotionText,
        type = TipBookieButtonType.getFromName(type),
        buttonText = buttonText,
        buttonColor = buttonColor,
        buttonTextColor = buttonTextColor,
        logoUrl = logoUrl
    )
