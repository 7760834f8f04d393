/*
 * Response wrapper; Gson fills bioSections from the bio_section_types JSON array.
 */
package com.calnonia.data.ralrivio.api.model

import com.google.gson.annotations.SerializedName

data class RalrivioBioSectionTypeApiModelResponse(
    @SerializedName("bio_section_types")
    val bioSections: List<RalrivioBioSectionTypeApiModel>
)
