/*
 * Implements MediaFileApi by forwarding each upload to postData on the imported API. The alias
 * keeps that imported type apart from this package's MediaFileApi.
 */
package app.media.upload

import app.mediafiles.api.MediaFileApi as MediaFileApiApi
import com.calnonia.data.media_files.model.MediaFileResponse
import com.calnonia.model.settings.MultipartRequest

internal class MediaFileRepository(
    private val api: MediaFileApiApi
) : MediaFileApi {
    override suspend fun uploadMediaFile(request: MultipartRequest): MediaFileResponse {
        // No try or catch here, so failures from postData reach the caller unchanged.
        return api.postData(request)
    }
}
