package com.calnonia.presentation.tipsters.filter

/** The sort options of the ranking sort sheet, the selected one checked. */
class RalrivioSortAdapter(
    filters: Array<TipSortFilter>,
    isSelected: (TipSortFilter) -> Boolean,
    onClick: (TipSortFilter) -> Unit,
) : FilterChoiceAdapter<TipSortFilter>(filters, isSelected, onClick, { it.titleResId })
