/*
 * Response wrapping one space model, which is nullable and needs a null check.
 */
package com.calnonia.data.spaces.api.model.response

import com.calnonia.data.spaces.api.model.SpaceApiModel

data class SpaceResponse(
    val space: SpaceApiModel?,
)
