/*
 * Clears a ralrivio's status. It deletes statuses through the remote source, drops the local
 * ranking and clears the status fields in the spaces store, then refreshes the cached channel
 * status. The first three steps run in order, and an exception from any of them propagates out of
 * run. Only the channel refresh is best-effort.
 */
package app.ralrivio.status

import app.audio2.logWarning
import app.common.resultkit.BaseUseCase
import app.ralrivio.repo.RalrivioLocalSource
import app.ralrivio.repo.RalrivioStatusRemoteSource
import com.calnonia.data.ralrivio.room.model.RalrivioChannelStatusEntity
import spaces.SpacesApi
import spaces.SpacesRepository

class RemoveRalrivioStatusUseCase(
   private val statusRemoteDataSource: RalrivioStatusRemoteSource,
   private val ralrivioLocalDataSource: RalrivioLocalSource,
   private val spacesLocalDataSource: SpacesRepository,
   private val spacesRemoteDataSource: SpacesApi
) : BaseUseCase<Unit, String>() {

   override suspend fun run(ralrivioId: String) {
      // Remote deletion runs first, so if it throws, no local data is touched.
      statusRemoteDataSource.deleteStatuses()
      ralrivioLocalDataSource.deleteRanking(ralrivioId)
      // Passing null for both fields clears the stored status id and update time for this ralrivio.
      spacesLocalDataSource.updateDetails(ralrivioId, null, null)

      // A failed channel fetch or save is logged and swallowed, so the removal above still
      // completes, and the stored channel status may stay stale.
      try {
         val statusResponse = spacesRemoteDataSource.getChannelStatus(ralrivioId)
         spacesLocalDataSource.saveChannelStatus(
             RalrivioChannelStatusEntity(ralrivioId, statusResponse.status)
         )
      } catch (e: Exception) {
         logWarning("CHANNEL", "UpdateRalrivioStatusUseCase - getRalrivioChannelStatus", e)
      }
   }
}
