/*
 * Declares the upload of one multipart file request, returning the server's MediaFileResponse or
 * throwing BaseException.
 */
package app.mediafiles.api

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.media_files.model.MediaFileResponse
import com.calnonia.model.settings.MultipartRequest

interface MediaFileApi {
    @Throws(BaseException::class)
    suspend fun postData(request: MultipartRequest): MediaFileResponse
}
