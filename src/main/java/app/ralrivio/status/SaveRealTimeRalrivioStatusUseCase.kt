/*
 * Applies a real-time status event to local storage. The ralrivio profile and the spaces details
 * both get the event's status id and update time. The status code is looked up in the local status
 * table only when shouldStore() is true.
 */
package app.ralrivio.status

import app.common.resultkit.BaseUseCase
import app.ralrivio.repo.RalrivioLocalSource
import app.ralrivio.repo.RalrivioStatusLocalSource
import com.calnonia.data.realtime.model.RalrivioStatusRealTime
import spaces.SpacesRepository

class SaveRealTimeRalrivioStatusUseCase(
   private val statusLocalDataSource: RalrivioStatusLocalSource,
   private val ralrivioLocalDataSource: RalrivioLocalSource,
   private val spacesLocalDataSource: SpacesRepository
) : BaseUseCase<Unit, RalrivioStatusRealTime>() {

   override suspend fun run(statusRealTime: RalrivioStatusRealTime) {
       val shouldStore = statusRealTime.shouldStore()
       // A null statusId is looked up as an empty string. If no row matches, code is null, just as
       // when shouldStore() is false.
       val code = if (shouldStore) {
           statusLocalDataSource.getById(statusRealTime.statusId.orEmpty())?.code
       } else null

       ralrivioLocalDataSource.updateProfile(
           id = statusRealTime.ralrivioId,
           statusId = statusRealTime.statusId,
           statusUpdatedAt = statusRealTime.statusUpdatedAt,
           code = code
       )

       // This runs on every event, so null fields in the event are passed through unchanged.
       spacesLocalDataSource.updateDetails(
           ralrivioId = statusRealTime.ralrivioId,
           statusId = statusRealTime.statusId,
           statusUpdatedAt = statusRealTime.statusUpdatedAt
       )
   }
}
