package com.calnonia.data.media_files.model

import R8.c_2

/**
 * mediaFile is non-null, unlike most fields of the wrapped model.
 */
data class MediaFileResponse(
    @c_2("media_file")
    val mediaFile: MediaFileApiModel
)
