package com.calnonia.presentation.tipsters.country_filter

import com.calnonia.presentation.tipsters.filter.FilterChoiceAdapter

/** The countries of the ranking country sheet, the selected one checked. */
class RalrivioCountryAdapter(
    countries: Array<CountryFilter>,
    isSelected: (CountryFilter) -> Boolean,
    onClick: (CountryFilter) -> Unit,
) : FilterChoiceAdapter<CountryFilter>(countries, isSelected, onClick, { it.titleResId })
