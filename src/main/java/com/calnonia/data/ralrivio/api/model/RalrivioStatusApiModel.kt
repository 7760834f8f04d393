package com.calnonia.data.ralrivio.api.model

internal data class RalrivioStatusApiModel(
    val id: String,
    val code: String
)
