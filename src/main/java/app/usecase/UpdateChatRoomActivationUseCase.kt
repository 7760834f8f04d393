/*
 * Applies a realtime activation change to one section of a stored space. It reads the space,
 * replaces the matching section with a copy carrying the new active flag and access mode, and
 * writes the whole space back. It does nothing when the space or the section is missing.
 */
package app.usecase

import app.common.resultkit.BaseUseCase
import com.calnonia.data.realtime.model.ChatRoomActivationRealTime
import spaces.SpacesRepository

class UpdateChatRoomActivationUseCase(
    private val spacesLocalDataSource: SpacesRepository
) : BaseUseCase<Unit, UpdateChatRoomActivationUseCase.Params>() {

    override suspend fun run(params: Params) {
        val entity = spacesLocalDataSource.getById(params.spaceId)

        if (entity != null) {
            val sections = entity.sections ?: listOf()
            val mutableSections = sections.toMutableList()
            val section = mutableSections.firstOrNull { it.id == params.activation.roomId }

            if (section != null) {
                // Removing and then reinserting at the same index keeps the section order. For
                // example, a match at index 2 of 4 is removed and its copy goes back in at index
                // 2.
                val index = mutableSections.indexOf(section)
                mutableSections.removeAt(index)
                val updatedSection = section.copy(
                    chatRoomIsActive = params.activation.active,
                    chatRoomAccessMode = params.activation.accessMode
                )
                mutableSections.add(index, updatedSection)
                val updated = entity.copy(sections = mutableSections)
                spacesLocalDataSource.update(updated)
            }
        }
    }

    class Params(val spaceId: String, val activation: ChatRoomActivationRealTime)
}
