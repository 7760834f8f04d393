/*
 * Implements the upload by building a Retrofit call from the request's type, file part, height and
 * width, then passing it to BaseApi's request helper, which yields the MediaFileResponse.
 */
package app.mediafiles.api

import app.data.base.BaseApi
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.media_files.model.MediaFileResponse
import com.calnonia.model.settings.MultipartRequest

class MediaFileApiImpl(private val service: MediaFileService): BaseApi(), MediaFileApi {
    @Throws(BaseException::class)
    override suspend fun postData(request: MultipartRequest): MediaFileResponse {
        return request {
            service.uploadFile(
                type = request.type,
                filePart = request.filePart,
                height = request.height,
                width = request.width
            )
        }
    }
}
