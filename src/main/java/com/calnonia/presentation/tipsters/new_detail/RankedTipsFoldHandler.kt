/*
 * Folds a ranked ralrivio result into two ignoring handlers, so neither an error nor a value
 * reaches the presenter or its view.
 */
package com.calnonia.presentation.tipsters.new_detail

import com.calnonia.model.ralrivio.RankedRalrivio
import app.common.resultkit.Result
import app.common.resultkit.fold

internal object RankedTipsFoldHandler : (Result<RankedRalrivio>) -> Unit {

    override fun invoke(result: Result<RankedRalrivio>) {
        fold(result, IgnoreTipsLoadErrorHandler, IgnoreRankedTipHandler)
    }
}
