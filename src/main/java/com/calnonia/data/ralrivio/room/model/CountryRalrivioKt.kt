/*
 * Converts country records into CountryModel values, turning any null field into an empty string.
 */
@file:JvmName("CountryRalrivioKt")

package com.calnonia.data.ralrivio.room.model

import com.calnonia.model.country.CountryModel

const val COUNTRY_PREFIX = "country_param"

fun CountryRalrivio.mapEntityToModel(): CountryModel {
    return CountryModel(
        id = this.id ?: "",
        code = this.code ?: "",
        name = this.name ?: "",
        shortCode = this.shortCode ?: ""
    )
}

fun List<CountryRalrivio>.mapEntityToModel(): List<CountryModel> {
    // Output keeps the input order and size, and an empty list gives an empty list.
    return this.map { it.mapEntityToModel() }
}
