package com.calnonia.presentation.tipsters.new_detail

import com.calnonia.model.ralrivio.RankedRalrivio
import result.Result
import result.fold

internal object RankedTipsFoldHandler : (Result<RankedRalrivio>) -> Unit {

    override fun invoke(result: Result<RankedRalrivio>) {
        // The error and success handlers both do nothing, so the result is discarded here.
        fold(result, IgnoreTipsLoadErrorHandler, IgnoreRankedTipHandler)
    }
}
