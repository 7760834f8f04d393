package com.calnonia.data.ralrivio.api.model

import R8.c_2

data class RalrivioBioSectionTypeApiModel(
    @c_2("id")
    val bioSectionTypeId: String,
    @c_2("code")
    val bioSectionTypeCode: String
)
