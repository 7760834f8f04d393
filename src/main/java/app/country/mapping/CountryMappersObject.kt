package app.country.mapping

import com.calnonia.data.country.room.model.CountryEntity
import com.calnonia.data.country.api.model.CountryApiModel
import com.calnonia.model.country.CountryModel

/** The country mappers in the call form some use cases use. */
object CountryMappers {
    fun fromEntity(entity: CountryEntity): CountryModel = entity.fromEntity()

    /** A stored country as a model: the same as fromEntity. */
    fun mapToModel(entity: CountryEntity): CountryModel = entity.fromEntity()

    /** A country from the service as a model: the same as fromApi. */
    fun mapToModel(model: CountryApiModel): CountryModel = model.fromApi()
}
