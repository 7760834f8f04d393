/*
 * Sets a ralrivio's status to one taken from the local status table and returns the server's
 * answer as a RankedRalrivio. It resolves the status locally, sends its id to the remote source,
 * and stores the server's id and time with the local code in the profile. It then refreshes the
 * channel status best-effort and writes the spaces details. A failure anywhere except the channel
 * refresh propagates out of run and skips the later steps.
 */
package app.ralrivio.status

import app.audio2.logWarning
import app.common.resultkit.BaseUseCase
import app.ralrivio.repo.RalrivioLocalSource
import app.ralrivio.repo.RalrivioStatusLocalSource
import app.ralrivio.repo.RalrivioStatusRemoteSource
import com.calnonia.data.base.api.exception.GenericErrorException
import com.calnonia.data.ralrivio.api.model.mapToRankedRalrivio
import com.calnonia.data.ralrivio.room.model.RalrivioChannelStatusEntity
import com.calnonia.model.ralrivio.RankedRalrivio
import spaces.SpacesApi
import spaces.SpacesRepository

class UpdateRalrivioStatusUseCase (
    private val statusRemoteDataSource: RalrivioStatusRemoteSource,
    private val statusLocalDataSource: RalrivioStatusLocalSource,
    private val ralrivioLocalDataSource: RalrivioLocalSource,
    private val spacesLocalDataSource: SpacesRepository,
    private val spacesRemoteDataSource: SpacesApi
) : BaseUseCase<RankedRalrivio, UpdateRalrivioStatusUseCase.RalrivioStatusParams>() {
    override suspend fun run(params: RalrivioStatusParams): RankedRalrivio {
        // An unknown statusId fails with GenericErrorException before any remote call is made.
        val localStatus = statusLocalDataSource.getById(params.statusId)
            ?: throw GenericErrorException()

        // The response supplies the status id and update time stored below. The code still comes
        // from the local row.
        val apiStatus = statusRemoteDataSource.updateRalrivioStatus(localStatus.id)

        ralrivioLocalDataSource.updateProfile(
            params.ralrivioId,
            apiStatus.statusId,
            apiStatus.statusUpdatedAt,
            localStatus.code
        )

        // A failure here is only logged, so the spaces update and the return still happen.
        try {
           val statusResponse = spacesRemoteDataSource.getChannelStatus(params.ralrivioId)
           spacesLocalDataSource.saveChannelStatus(
               RalrivioChannelStatusEntity(
                  params.ralrivioId,
                  statusResponse.status)
           )
        } catch (e: Exception) {
           logWarning("CHANNEL", "UpdateRalrivioStatusUseCase - getRalrivioChannelStatus", e)
        }

        // Combines the requested statusId with the server's update time.
        spacesLocalDataSource.updateDetails(
           params.ralrivioId,
           params.statusId,
           apiStatus.statusUpdatedAt
        )

        return apiStatus.mapToRankedRalrivio()
    }

    class RalrivioStatusParams(
        val ralrivioId: String,
        val statusId: String
    )
}
