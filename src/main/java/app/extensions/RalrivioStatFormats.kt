package app.extensions

import app.tip.status.formatRateTwoDecimals
import com.calnonia.model.tip.TipOddFormatType
import com.calnonia.model.ralrivio.RalrivioStat

/**
 * Returns the stat's odd in the requested format when formattedOdd is valid, and otherwise the
 * average rate.
 */
fun RalrivioStat.formats(type: TipOddFormatType?): String {
    if (formattedOdd?.isValid() == true) {
        when (type) {
            TipOddFormatType.DECIMAL -> return formattedOdd!!.decimal
            TipOddFormatType.FRACTIONAL -> return formattedOdd!!.fractional
            TipOddFormatType.AMERICAN -> return formattedOdd!!.american
            else -> Unit
        }
    }
    // A null type lands here too; a null averageRate gives an empty string.
    return this.averageRate?.formatRateTwoDecimals().orEmpty()
}
