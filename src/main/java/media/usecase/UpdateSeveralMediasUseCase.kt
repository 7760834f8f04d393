/*
 * Uploads several media files of one type through the multipart API and collects the resulting
 * MediaModels. Each file is described only by a path and two sizes, and all other request fields
 * are fixed here.
 */
package media.usecase

import app.common.resultkit.BaseUseCase
import app.media.mapping.toMediaModel
import app.media.upload.MediaFileApi
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.settings.MultipartRequest

class UpdateSeveralMediasUseCase(
    private val dataSource: MediaFileApi,
) :
    BaseUseCase<List<MediaModel>, UpdateSeveralMediasUseCase.UpdateSeveralMediasParams>() {

    @Throws(BaseException::class)
    override suspend fun run(param: UpdateSeveralMediasParams): List<MediaModel> {
        val models = mutableListOf<MediaModel>()
        // Each Triple is read as path, height, width. So ("a.jpg", 300, 200) uploads with height
        // 300 and width 200, and every request gets the shared type and the title "content".
        val multipartRequest = param.mediasInfo.map {
            MultipartRequest(
                path = it.first,
                mutipartType = param.type,
                title = "content",
                height = it.second,
                width = it.third,
            )
        }
        // Uploads run one after another in list order, so the result lines up with mediasInfo. An
        // empty list returns an empty result. If any upload throws, run exits and the models
        // already collected are not returned.
        multipartRequest.forEach {
            val response = dataSource.uploadMediaFile(it)
            models.add(response.mediaFile.toMediaModel())
        }
        return models
    }


    class UpdateSeveralMediasParams(
        val mediasInfo: List<Triple<String, Int, Int>>,
        val type: MultipartRequest.Type,
    )
}
