/*
 * Gson wire form of a bio section; JSON id fills bioSectionId, media file optional.
 */
package com.calnonia.data.ralrivio.api.model

import com.google.gson.annotations.SerializedName

data class RalrivioBioSectionApiModel(
    @SerializedName("id")
    val bioSectionId: String,
    val text: String,
    @SerializedName("media_file_id")
    val mediaFileId: String?
)
