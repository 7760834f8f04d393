/*
 * Holds one country read from a JSON "country" object.
 */
package com.calnonia.data.country.api.model

data class CountryResponse(
    val country: CountryApiModel
)
