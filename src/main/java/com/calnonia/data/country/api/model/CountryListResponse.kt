/*
 * Holds the list of countries read from a JSON "countries" key.
 */
package com.calnonia.data.country.api.model

data class CountryListResponse(
    val countries: List<CountryApiModel>
)
