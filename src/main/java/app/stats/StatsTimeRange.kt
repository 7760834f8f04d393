/*
 * Maps each statistics time range to a title resource, a resource name and two key strings.
 * buildKey turns a range into a key string, and fromKey resolves a key string back into a range.
 */
package app.stats

import com.calnonia.R

enum class StatsTimeRange(
    val titleResId: Int,
    val resourceName: String,
    private val prefix: String,
    private val lookupKey: String
) {
    UNDEFINED(0, "", "", ""),
    EMPTY(0, "", "", ""),
    LAST_WEEK(R.string.last_week, "seven_days", "last_7", "last_7"),
    LAST_MONTH(R.string.last_month, "thirty_days", "last_30", "last_30"),
    LAST_THREE_MONTHS(R.string.three_months, "ninety_days", "last_90", "last_90"),
    LAST_YEAR(R.string.last_year, "year", "last_year", "last_year"),
    CUSTOM(R.string.custom_range, "", "month", "custom"),
    HISTORIC(R.string.historic_range, "", "all_time", "all_time");

    fun buildKey(month: Int, year: Int): String {
        if (this == CUSTOM) {
            // Example: month 3 and year 2024 give y "24" and m "03", so the key is "month_24_03";
            // month 10 stays "10".
            val y = year.toString().let { if (it.length > 2) it.substring(2) else it }
            val m = if (month in 1..9) "0$month" else month.toString()
            return "${prefix}_${y}_$m"
        }
        return prefix
    }

    companion object {
        fun fromName(name: String?, default: StatsTimeRange = UNDEFINED): StatsTimeRange =
            values().find { it.name.equals(name, true) } ?: default

        fun fromKey(key: String?, month: Int, year: Int): StatsTimeRange {
            if (key.isNullOrEmpty()) return EMPTY
            var range = values().find { it.lookupKey == key }
            if (range == null) range = UNDEFINED
            // An unknown key gives UNDEFINED. A CUSTOM key with month or year at 0 falls back to
            // HISTORIC.
            return if (range == CUSTOM && (month == 0 || year == 0)) HISTORIC else range
        }
    }
}
