/*
 * Holds a sports list of SportApiModel items, which mapToModel converts element-wise.
 */
package com.calnonia.data.sport.api.model

data class SportsApiResponse(
    val sports: List<SportApiModel>
)
