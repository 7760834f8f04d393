package com.calnonia.compose.model

import app.model.opengraph.OpenGraphMetaData
import com.calnonia.model.message.LinkPreviewModel

/**
 * Maps a stored link preview back to the Open Graph metadata the preview card draws; the list of
 * alternate locales becomes the array the metadata holds.
 */
fun LinkPreviewModel.toOpenGraphMetaData(): OpenGraphMetaData {
    return OpenGraphMetaData(
        title = this.title,
        url = this.url,
        imageUrl = this.imageUrl,
        type = this.type,
        description = this.description,
        audioUrl = this.audioUrl,
        determiner = this.determiner,
        locale = this.locale,
        alternateLocales = this.alternateLocales.toTypedArray(),
        siteName = this.siteName,
        videoUrl = this.videoUrl
    )
}
