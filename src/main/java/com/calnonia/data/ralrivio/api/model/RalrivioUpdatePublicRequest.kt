/*
 * Request body for a partial update of public profile data; every field defaults to null, which
 * Gson by default omits from the JSON.
 */
package com.calnonia.data.ralrivio.api.model

import com.google.gson.annotations.SerializedName

data class RalrivioUpdatePublicRequest(
    @SerializedName("ralrivio_id")
    val ralrivioId: String? = null,
    @SerializedName("biography")
    val biography: List<RalrivioBioSectionApiModel>? = null,
    @SerializedName("media_files_ids")
    val mediaFilesId: List<String>? = null,
    @SerializedName("avatar_id")
    val avatarId: String? = null,
    @SerializedName("background_image_id")
    val backGroundImageId: String? = null
)
