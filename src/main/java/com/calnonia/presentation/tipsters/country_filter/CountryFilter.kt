package com.calnonia.presentation.tipsters.country_filter

import androidx.annotation.StringRes
import com.calnonia.R

/**
 * The countries the tipsters ranking can be narrowed to, by the ralrivio's country code; ALL keeps
 * every ralrivio. The country sheet passes the chosen one by ordinal, so the declaration order is
 * part of the contract.
 */
enum class CountryFilter(@StringRes val titleResId: Int, val code: String?) {
    ALL(R.string.tipsters_country_all, null),
    SPAIN(R.string.tipsters_country_spain, "ES"),
    MEXICO(R.string.tipsters_country_mexico, "MX"),
    BRAZIL(R.string.tipsters_country_brazil, "BR"),
    UNITED_STATES(R.string.tipsters_country_united_states, "US");

    /** Whether a ralrivio of that country code is kept. */
    fun matches(countryCode: String?): Boolean = code == null || code.equals(countryCode, ignoreCase = true)
}
