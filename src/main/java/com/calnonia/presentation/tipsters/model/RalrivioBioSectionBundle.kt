/*
 * Packs a bio section type with an optional section and media file into one Parcelable value; both
 * optional parts default to null.
 */
package com.calnonia.presentation.tipsters.model

import android.os.Parcelable
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.ralrivio.RalrivioBioSection
import com.calnonia.model.ralrivio.RalrivioBioSectionType
import kotlinx.parcelize.Parcelize

@Parcelize
data class RalrivioBioSectionBundle(
    val type: RalrivioBioSectionType,
    val section: RalrivioBioSection? = null,
    val mediaFile: MediaModel? = null
) : Parcelable
