/*
 * Converts a tip's promotion context from its API model to the domain model, copying each field
 * unchanged. TipMapper calls it only when a promotion exists.
 */
package app.tip.mapper

import com.calnonia.data.tip.api.model.TipPromotionContextApiModel
import com.calnonia.model.tip.TipPromotionContext

fun TipPromotionContextApiModel.toTipPromotionContext() = TipPromotionContext(
        text = text,
        textColor = textColor,
        bgColor = bgColor,
        iconUrl = iconUrl,
        imageUrl = imageUrl,
        competitionImageUrl = competitionImageUrl,
        competitionUrl = competitionUrl,
        promotionType = promotionType,
        key = key
    )
