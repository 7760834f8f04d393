/*
 * Carries one API status as an id and a code.
 */
package com.calnonia.data.ralrivio.api.model

data class RalrivioStatusApiModel(
    val id: String,
    val code: String
)
