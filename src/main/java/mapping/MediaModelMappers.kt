/*
 * Converts a MediaModel to its embedded Room form and back, storing the type as its enum name and
 * turning it back into a MediaModelType with getTypeFromName.
 */
package mapping

import com.calnonia.data.tip.room.model.MediaModelEmbedded
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.media_files.MediaModelType

fun MediaModel.toEmbedded(): MediaModelEmbedded {
    return MediaModelEmbedded(
        id = this.id,
        userId = this.userId,
        type = this.type.name,
        name = this.name,
        url = this.url,
        height = this.height,
        width = this.width,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt
    )
}

fun MediaModelEmbedded.toModel(): MediaModel {
    // Null id, userId, name or url in the row become empty strings, and editMode is never stored,
    // so every model read back has editMode false.
    return MediaModel(
        id = this.id ?: "",
        userId = this.userId ?: "",
        type = MediaModelType.getTypeFromName(this.type),
        name = this.name ?: "",
        url = this.url ?: "",
        height = this.height,
        width = this.width,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        editMode = false
    )
}
