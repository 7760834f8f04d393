/*
 * Pairs a StatsTimeRange with a month and year, both defaulting to 0.
 */
package app.stats

data class FilterStatsTime(val type: StatsTimeRange, val month: Int = 0, val year: Int = 0)
