/*
 * Converts API media file models into MediaModel values, using empty strings for a missing id,
 * userId or name, and maps lists element by element.
 */
package app.media.mapping

import com.calnonia.data.media_files.model.MediaFileApiModel
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.media_files.MediaModelType

fun MediaFileApiModel.toMediaModel() = MediaModel(
    id = id ?: String(),
    userId = userId ?: String(),
    type = MediaModelType.getTypeFromName(type),
    name = name ?: String(),
    width = width,
    height = height,
    url = url,
    createdAt = createdAt,
    updatedAt = createdAt
)

fun List<MediaFileApiModel>.toMediaModels() = map { it.toMediaModel() }
