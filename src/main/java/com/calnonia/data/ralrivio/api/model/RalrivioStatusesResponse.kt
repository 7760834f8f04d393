/*
 * Response body holding a list of statuses under statuses.
 */
package com.calnonia.data.ralrivio.api.model

data class RalrivioStatusesResponse(
    val statuses: List<RalrivioStatusApiModel>
)
