/*
 * Resolves a ranked ralrivio profile by id or alias, preferring the local store and falling back
 * to the remote API. A remote hit is mapped with a flag for whether a matching space exists. It is
 * then saved locally and returned with its country attached from the country store. Any exception
 * on the remote path is logged and turns into null.
 */
package ralrivio.usecase

import app.audio2.Logger
import app.common.resultkit.BaseUseCase
import app.country.mapping.CountryMappers
import app.ralrivio.repo.RalrivioApi
import app.ralrivio.repo.RalrivioLocalSource
import com.calnonia.data.country.room.model.CountryEntity
import com.calnonia.data.ralrivio.api.model.RalrivioProfileApiResponse
import com.calnonia.data.ralrivio.api.model.mapToRankedRalrivio
import com.calnonia.data.ralrivio.room.model.TipstersRankingDataBaseView
import com.calnonia.data.ralrivio.room.model.mapToEntity
import com.calnonia.data.ralrivio.room.model.mapToModel
import com.calnonia.model.ralrivio.RankedRalrivio
import data.country.datasource.CountryLocalDataSource
import spaces.SpacesRepository

class GetLocalOrRemoteRalrivioProfileUseCase(
    private val remoteDataSource : RalrivioApi,
    private val localDataSource : RalrivioLocalSource,
    private val spacesLocalDataSource : SpacesRepository,
    private val countryLocalDataSource : CountryLocalDataSource
) : BaseUseCase<RankedRalrivio?, GetLocalOrRemoteRalrivioProfileUseCase.RalrivioProfileParams>() {
    /**
     * Lookups default to BY_ID, so callers passing only an identifier search by id.
     */
    class RalrivioProfileParams (
        val type: RalrivioLookupType = RalrivioLookupType.BY_ID,
        val identifier: String,
    )

    /**
     * Id lookups read the ranking view and alias lookups read the ranking entry; null means
     * nothing is stored for that identifier.
     */
    private fun findLocal(type: RalrivioLookupType, identifier: String): TipstersRankingDataBaseView? =
        when (type) {
            RalrivioLookupType.BY_ID -> localDataSource.getRanking(identifier)
            RalrivioLookupType.BY_ALIAS -> localDataSource.getRankingEntry(identifier)
        }

    private suspend fun fetchRemote(type: RalrivioLookupType, identifier: String): RalrivioProfileApiResponse =
        when (type) {
            RalrivioLookupType.BY_ID -> remoteDataSource.getProfileById(identifier)
            RalrivioLookupType.BY_ALIAS -> remoteDataSource.getProfileByAlias(identifier)
        }

    override suspend fun run(params : RalrivioProfileParams): RankedRalrivio? {
        // Check local first
        findLocal(params.type, params.identifier)?.mapToModel()?.let { local ->
            return local
        }

        // Not found locally, try remote
        return try {
            val remoteResponse = fetchRemote(params.type, params.identifier)
            // Whether a space exists for this ralrivio id is passed into the mapped model.
            val space = spacesLocalDataSource.getById(remoteResponse.ralrivio.id)
            // The space flag is true only when the space store returns a row for the profile's id.
            val rankedRalrivio = remoteResponse.mapToRankedRalrivio(space != null)

            // Save to local database
            localDataSource.insertRalrivio(rankedRalrivio.mapToEntity())

            // Get the country
            val entity = countryLocalDataSource.getById(rankedRalrivio.countryId ?: "")
            // The country is added after the insert, so it lives only in the returned copy and not
            // in what was saved.
            rankedRalrivio.copy(country = entity?.let { CountryMappers.fromEntity(it) })
        } catch (e: Exception) {
            Logger.instance.logLazy(null, "GetLocalOrRemoteRalrivioProfileUseCase::execute", e) {
                e.printStackTrace()
            }
            // Null stands for any exception on this path, including a failed insert after a
            // successful fetch.
            null
        }
    }
}
