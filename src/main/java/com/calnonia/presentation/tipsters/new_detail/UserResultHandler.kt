package com.calnonia.presentation.tipsters.new_detail

import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.user.User
import app.common.resultkit.Result
import app.common.resultkit.fold

internal class UserResultHandler(
    private val presenter: SylaRiaPresenter,
    private val ralrivio: RankedRalrivio
) : (Result<User>) -> Unit {

    override fun invoke(resultValue: Result<User>) {
        // New handlers are built for each result, and the fallback passes this handler's ralrivio
        // to fallbackFollow.
        fold(
            resultValue,
            FollowErrorHandler(presenter),
            FollowUserHandler(presenter),
            FollowFallbackAction(presenter, ralrivio)
        )
    }
}
