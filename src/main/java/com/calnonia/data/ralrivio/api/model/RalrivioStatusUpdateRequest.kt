/*
 * Request body that sends one status id, serialized as status_id.
 */
package com.calnonia.data.ralrivio.api.model

import com.google.gson.annotations.SerializedName

data class RalrivioStatusUpdateRequest(
    @SerializedName("status_id")
    val statusId: String
)
