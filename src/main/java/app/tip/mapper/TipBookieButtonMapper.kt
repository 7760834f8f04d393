/*
 * Converts a bookie button from its API model to the domain model. Every field is copied as is
 * except type, whose string is resolved through TipBookieButtonType.getFromName.
 */
package app.tip.mapper

import com.calnonia.data.tip.api.model.TipBookieButtonApiModel
import com.calnonia.model.tip.TipBookieButton
import com.calnonia.model.tip.TipBookieButtonType

fun TipBookieButtonApiModel.toTipBookieButton() = TipBookieButton(
    bookieId = bookieId,
    url = url,
    backgroundColor = backgroundColor,
    promotionText = promotionText,
    buttonColor = buttonColor,
    buttonText = buttonText,
    buttonTextColor = buttonTextColor,
    logoUrl = logoUrl,
    type = TipBookieButtonType.getFromName(type)
)
