/*
 * Converts link-preview data between three shapes: Open Graph metadata fetched for a link, the
 * in-memory preview model, and the Room entity. Data flows from metadata to model, from model to
 * entity when saving, and from entity back to model when reading. Fields are copied one-to-one by
 * name, except for the alternateLocales conversion and the entity id.
 */
package app.message.mapper

import com.calnonia.data.message.room.model.LinkPreviewEntity
import com.calnonia.model.message.LinkPreviewModel
import app.model.opengraph.OpenGraphMetaData

/**
 * The entity's id is the caller's messageId, which ties the stored preview to its message.
 */
fun LinkPreviewModel.toLinkPreviewEntity(messageId: String): LinkPreviewEntity {
    return LinkPreviewEntity(
        id = messageId,
        title = this.title,
        url = this.url,
        imageUrl = this.imageUrl,
        type = this.type,
        description = this.description,
        determiner = this.determiner,
        locale = this.locale,
        alternateLocales = this.alternateLocales,
        siteName = this.siteName,
        audioUrl = this.audioUrl,
        videoUrl = this.videoUrl
    )
}

/**
 * The entity id is not carried into the model, so saving the model again needs the message id
 * passed back to toLinkPreviewEntity.
 */
fun LinkPreviewEntity.toLinkPreviewModel(): LinkPreviewModel {
    return LinkPreviewModel(
        title = this.title,
        url = this.url,
        imageUrl = this.imageUrl,
        type = this.type,
        description = this.description,
        determiner = this.determiner,
        locale = this.locale,
        alternateLocales = this.alternateLocales,
        siteName = this.siteName,
        audioUrl = this.audioUrl,
        videoUrl = this.videoUrl
    )
}

/**
 * Maps fetched Open Graph metadata to the preview model; a missing alternateLocales array becomes
 * an empty list.
 */
fun OpenGraphMetaData.toLinkPreviewModel(): LinkPreviewModel {
    return LinkPreviewModel(
        title = this.title,
        url = this.url,
        imageUrl = this.imageUrl,
        type = this.type,
        description = this.description,
        determiner = this.determiner,
        locale = this.locale,
        alternateLocales = this.alternateLocales?.toList().orEmpty(),
        siteName = this.siteName,
        audioUrl = this.audioUrl,
        videoUrl = this.videoUrl
    )
}
