/*
 * Hides the loading state on the presenter's current view when an operation completes; with no
 * view attached, nothing happens.
 */
package com.calnonia.presentation.tips.list

import app.tips.list.TipsPresenter

internal class CompletionCallback(
	private val presenter: TipsPresenter,
) : () -> Unit {
	override fun invoke() {
		val baseView = presenter.view as TipsPresenter.TipsView?
		baseView?.hideLoading()
	}
}
