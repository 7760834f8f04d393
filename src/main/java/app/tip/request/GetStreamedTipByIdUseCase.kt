/*
 * Streams one tip by id from local storage as a Flow and fills in its bookie when the stored tip
 * carries none. Each emission is mapped to a Tip, and null emissions are dropped before the bookie
 * is resolved.
 */
package app.tip.request

import data.bookie.datasource.BookieLocalDataSource
import app.common.resultkit.BaseUseCase
import app.tip.TipLocalDataSource
import com.calnonia.model.tip.Tip
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import bookie.mapping.toBookie
import mapping.toTip

class GetStreamedTipByIdUseCase(
    private val dataSource: TipLocalDataSource,
    private val bookieLocalDataSource: BookieLocalDataSource
) : BaseUseCase<Flow<Tip>, String>() {

    override suspend fun run(id: String): Flow<Tip> {
        // Because of filterNotNull, an id with no stored tip emits nothing rather than null.
        return dataSource.observeById(id).map { it?.toTip() }.filterNotNull().map { tip ->
            val bookie = tip.bookie ?: run {
                // Without a bookie button the lookup uses an empty id, and a failed lookup leaves
                // bookie null.
                val bookieId = tip.bookieButton?.bookieId ?: ""
                bookieLocalDataSource.getById(bookieId)?.toBookie()
            }
            val finalTip = tip.copy(bookie = bookie)
            finalTip
        }
    }
}
