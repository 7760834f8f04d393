package bio

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.ralrivio.repo.RalrivioBioSectionTypeLocalSource
import com.calnonia.data.ralrivio.room.model.mapToModel
import com.calnonia.model.ralrivio.RalrivioBioSectionType

/**
 * The bio section types stored on the device, in their stored order (the launch sync fills them).
 */
class GetLocalBioSectionsUseCase(
    private val localSource: RalrivioBioSectionTypeLocalSource,
) : BaseUseCase<List<RalrivioBioSectionType>, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams): List<RalrivioBioSectionType> =
        localSource.getAll().mapToModel()
}
