/*
 * Suspending contract that uploads one multipart request and returns the media file response.
 */
package app.media.upload

import com.calnonia.data.media_files.model.MediaFileResponse
import com.calnonia.model.settings.MultipartRequest

interface MediaFileApi {
    suspend fun uploadMediaFile(request: MultipartRequest): MediaFileResponse
}
