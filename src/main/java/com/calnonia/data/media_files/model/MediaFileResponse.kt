/*
 * Wraps one media file under the JSON key media_file for Gson parsing.
 */
package com.calnonia.data.media_files.model

import com.google.gson.annotations.SerializedName

data class MediaFileResponse(
    @SerializedName("media_file")
    val mediaFile: MediaFileApiModel
)
