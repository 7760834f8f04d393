package com.calnonia.presentation.chat

import com.calnonia.model.ralrivio.RankedRalrivio

/**
 * Discards the updated RankedRalrivio, so presenter state is left unchanged.
 */
internal object RankedRalrivioIgnorer : (RankedRalrivio) -> Unit {

    override fun invoke(p1: RankedRalrivio) = Unit
}
