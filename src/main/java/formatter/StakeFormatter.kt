package formatter

import app.tip.status.formatRateSmart

/** Stakes as the correction screens show them: 2.0 gives "2", 2.5 gives "2.5". */
object StakeFormatter {
    fun format(value: Float): String = formatRateSmart(value)
}
