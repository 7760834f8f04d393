/*
 * Body with a tip's analysis text and optional media file ids, defaulting to null.
 */
package com.calnonia.data.tip.api.model.request

import com.google.gson.annotations.SerializedName

data class UpdateTipArgumentRequest(
    @SerializedName("analysis")
    val analysis: String,
    @SerializedName("media_files_ids")
    val mediaFilesId: List<String>? = null
)
