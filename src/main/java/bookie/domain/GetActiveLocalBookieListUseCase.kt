/*
 * Reads all locally stored bookies, keeps the ones flagged active, sorts them by name and maps the
 * entities to domain Bookie objects.
 */
package bookie.domain

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import data.bookie.datasource.BookieLocalDataSource
import bookie.mapping.toBookies
import com.calnonia.data.bookie.room.model.BookieEntity
import com.calnonia.model.bookie.Bookie

class GetActiveLocalBookieListUseCase(
    private val local: BookieLocalDataSource
) : BaseUseCase<List<Bookie>, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams): List<Bookie> {
        return local.getAll()
            .filter { it.active == true }
            .sortedWith(BookieNameComparator())
            .toBookies()
    }

    private class BookieNameComparator : Comparator<BookieEntity> {

        override fun compare(o1: BookieEntity, o2: BookieEntity): Int {
            // compareValues puts a null name before any non-null one, and sortedWith is stable, so
            // equal names keep the order getAll returned.
            return compareValues(o1.name, o2.name)
        }

    }
}
