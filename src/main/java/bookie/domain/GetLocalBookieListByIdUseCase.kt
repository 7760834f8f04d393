/*
 * Fetches the locally stored bookies whose ids appear in the given list and maps those entities to
 * domain Bookie objects.
 */
package bookie.domain

import app.common.resultkit.BaseUseCase
import data.bookie.datasource.BookieLocalDataSource
import bookie.mapping.toBookies
import com.calnonia.model.bookie.Bookie

class GetLocalBookieListByIdUseCase(
    private val localPrefsDataSource: BookieLocalDataSource
) : BaseUseCase<List<Bookie>, List<String>>() {

    override suspend fun run(params: List<String>): List<Bookie> {
        return localPrefsDataSource.getByIds(params).toBookies()
    }

}
