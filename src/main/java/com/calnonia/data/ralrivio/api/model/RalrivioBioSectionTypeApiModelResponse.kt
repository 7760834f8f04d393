package com.calnonia.data.ralrivio.api.model

import R8.c_2

/**
 * The list is non-nullable and holds section type entries.
 */
data class RalrivioBioSectionTypeApiModelResponse(
    @c_2("bio_section_types")
    val bioSections: List<RalrivioBioSectionTypeApiModel>
)
