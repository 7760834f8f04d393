/*
 * Converts country data between the API model, the Room entity and the domain model; the entity
 * and domain conversions copy all four fields as they are, so they round-trip.
 */
package app.country.mapping

import com.calnonia.data.country.api.model.CountryApiModel
import com.calnonia.data.country.room.model.CountryEntity
import com.calnonia.model.country.CountryModel

/**
 * A null API id becomes an empty string; the other fields pass straight through.
 */
fun CountryApiModel.fromApi(): CountryModel {
    return CountryModel(
        id = id.orEmpty(),
        code = code,
        name = name,
        shortCode = shortCode
    )
}

fun CountryEntity.fromEntity(): CountryModel {
    return CountryModel(
        id = id,
        code = code,
        name = name,
        shortCode = shortCode,
    )
}


fun CountryModel.toEntity(): CountryEntity {
    return CountryEntity(
        id = id,
        code = code,
        name = name,
        shortCode = shortCode,
    )
}
