package com.calnonia.presentation.tipsters.new_detail

import com.calnonia.model.ralrivio.RankedRalrivio

/**
 * Keeps the ralrivio so fallbackFollow can run later with no arguments.
 */
internal class FollowFallbackAction(
    private val presenter: SylaRiaPresenter,
    private val ralrivio: RankedRalrivio
) : () -> Unit {

    override fun invoke() {
        presenter.fallbackFollow(ralrivio)
    }
}
