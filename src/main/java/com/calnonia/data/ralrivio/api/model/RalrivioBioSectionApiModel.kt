package com.calnonia.data.ralrivio.api.model

import R8.c_2

/**
 * mediaFileId is nullable because a section need not carry a media file.
 */
data class RalrivioBioSectionApiModel(
    @c_2("id")
    val bioSectionId: String,
    val text: String,
    @c_2("media_file_id")
    val mediaFileId: String?
)
