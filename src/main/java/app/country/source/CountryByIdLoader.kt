/*
 * Loads a single country by id from the local data source as a use case and maps it to the domain
 * model.
 */
package app.country.source

import app.common.resultkit.BaseUseCase
import app.country.mapping.fromEntity
import com.calnonia.model.country.CountryModel
import data.country.datasource.CountryLocalDataSource

class CountryByIdLoader(
    private val dataSource: CountryLocalDataSource
) : BaseUseCase<CountryModel?, String>() {

    override suspend fun run(params: String): CountryModel? {
        // A null from getById ends the call with a null result.
        val entity = dataSource.getById(params) ?: return null
        return entity.fromEntity()
    }
}
