/*
 * Converts formatted odds between models by copying the decimal, fractional and American values.
 */
package app.tip.mapper

import com.calnonia.data.tip.api.model.TipFormattedOddApiModel
import com.calnonia.model.tip.TipFormattedOdd

fun TipFormattedOddApiModel.toTipFormattedOdd() = TipFormattedOdd(
        decimal = decimal,
        fractional = fractional,
        american = american
    )
