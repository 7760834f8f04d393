/*
 * Loads one tip by id once and fills a missing bookie by looking it up through the id on the tip's
 * bookie button.
 */
package app.tip.request

import data.bookie.datasource.BookieLocalDataSource
import app.common.resultkit.BaseUseCase
import app.tip.TipLocalDataSource
import com.calnonia.model.tip.Tip
import bookie.mapping.toBookie
import mapping.toTip

class GetTipByIdUseCase(
    private val dataSource: TipLocalDataSource,
    private val bookieLocalDataSource: BookieLocalDataSource
) : BaseUseCase<Tip?, String>() {

    override suspend fun run(id: String): Tip? {
        val tip = dataSource.getById(id)?.toTip()
        val bookie = tip?.bookie ?: run {
            val bookieId = tip?.bookieButton?.bookieId ?: ""
            bookieLocalDataSource.getById(bookieId)?.toBookie()
        }
        // With no stored tip the lookup still runs, but the safe call keeps the result null.
        val finalTip = tip?.copy(bookie = bookie)
        return finalTip
    }
}
