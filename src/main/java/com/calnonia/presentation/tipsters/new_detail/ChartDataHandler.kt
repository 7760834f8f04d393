/*
 * Hands loaded chart series, a list of float lists, to the presenter's view if present.
 */
package com.calnonia.presentation.tipsters.new_detail

internal class ChartDataHandler(
    private val presenter: SylaRiaPresenter
) : (List<List<Float>>) -> Unit {

    override fun invoke(chartData: List<List<Float>>) {
        presenter.view?.showChart(chartData)
    }
}
