/*
 * Uploads one media file through the multipart API and returns the stored file as a MediaModel,
 * running as a BaseUseCase that takes the MultipartRequest as its parameter.
 */
package media.usecase

import app.common.resultkit.BaseUseCase
import app.media.mapping.toMediaModel
import app.media.upload.MediaFileApi
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.settings.MultipartRequest

class UpdateMediaUseCase(
    private val dataSource: MediaFileApi,
) : BaseUseCase<MediaModel, MultipartRequest>() {

    @Throws(BaseException::class)
    override suspend fun run(param: MultipartRequest): MediaModel {
        val response = dataSource.uploadMediaFile(param)
        // Only the response's mediaFile is mapped, and any exception from the upload leaves run
        // uncaught.
        return response.mediaFile.toMediaModel()
    }
}
