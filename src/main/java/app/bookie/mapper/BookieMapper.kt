package app.bookie.mapper

import bookie.mapping.toBookie
import com.calnonia.data.bookie.api.model.BookieApiModel
import com.calnonia.data.bookie.room.model.BookieEntity
import com.calnonia.model.bookie.Bookie
import data.bookie.mapper.toEntity

/** The stored-bookie mapping in the form the tip use cases call it: BookieMapper.toBookie(entity). */
object BookieMapper {
    fun toBookie(entity: BookieEntity): Bookie = entity.toBookie()

    /** [toBookie] under the name the tip-of-the-day use case calls. */
    fun map(entity: BookieEntity): Bookie = toBookie(entity)

    /** The bookies of an API response as models, in the response order (through the stored form). */
    fun toDomain(bookies: List<BookieApiModel>): List<Bookie> = bookies.map { it.toEntity().toBookie() }

    /** The models in their stored form, field for field. */
    fun toEntities(bookies: List<Bookie>): List<BookieEntity> = bookies.map {
        BookieEntity(
            id = it.id,
            code = it.code,
            name = it.name,
            url = it.url,
            logo = it.logo,
            smallLogo = it.smallLogo,
            active = it.active,
        )
    }
}
