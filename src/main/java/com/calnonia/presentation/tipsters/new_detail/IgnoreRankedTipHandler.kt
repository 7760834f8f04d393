/*
 * Success branch for RankedTipsFoldHandler's fold, discarding the ranked ralrivio without any
 * action.
 */
package com.calnonia.presentation.tipsters.new_detail

import com.calnonia.model.ralrivio.RankedRalrivio

internal object IgnoreRankedTipHandler : (RankedRalrivio) -> Unit {

    override fun invoke(ralrivio: RankedRalrivio) {
        // The value is intentionally ignored.
    }
}
