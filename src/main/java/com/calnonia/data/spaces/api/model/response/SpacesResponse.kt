/*
 * Response holding two nullable space lists: spaces, and owned, which is read from the JSON key
 * owned_spaces.
 */
package com.calnonia.data.spaces.api.model.response

import com.google.gson.annotations.SerializedName
import com.calnonia.data.spaces.api.model.SpaceApiModel

data class SpacesResponse(
    val spaces: List<SpaceApiModel>?,
    @SerializedName("owned_spaces")
    val owned: List<SpaceApiModel>?
)
