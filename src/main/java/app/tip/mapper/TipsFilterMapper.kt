/*
 * Converts a tips filter from its API model to the domain model, replacing every null string with
 * an empty one, so no domain field is null.
 */
package app.tip.mapper

import com.calnonia.data.tip.api.model.TipsFilterApiModel
import com.calnonia.model.tip.TipsFilter

fun TipsFilterApiModel.toTipsFilter() = TipsFilter(
        type = type.orEmpty(),
        text = text.orEmpty(),
        iconUrl = iconUrl.orEmpty(),
        backgroundColor = backgroundColor.orEmpty(),
        focusedBgColor = focusedBgColor.orEmpty(),
        textColor = textColor.orEmpty(),
        value = value.orEmpty()
    )
