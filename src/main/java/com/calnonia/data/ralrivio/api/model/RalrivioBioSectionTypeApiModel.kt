/*
 * Bio section type as sent over JSON, keyed id and code.
 */
package com.calnonia.data.ralrivio.api.model

import com.google.gson.annotations.SerializedName

data class RalrivioBioSectionTypeApiModel(
    @SerializedName("id")
    val bioSectionTypeId: String,
    @SerializedName("code")
    val bioSectionTypeCode: String
)
