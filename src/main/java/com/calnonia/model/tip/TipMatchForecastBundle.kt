/*
 * Pairs a match with its forecast as one value.
 */
package com.calnonia.model.tip

data class TipMatchForecastBundle(val match: Match, val forecast: MatchForecast)
